/*
 * Gives any NavigatorMethods implementer ready-made settings navigation. The detail, licenses and
 * overview screens are opened by starting their activities from the host activity. About-us and
 * legal info are both routed through startFramedActivityIfNeeded with a fragment tag. The
 * activity-based methods do nothing when getActivity() returns null.
 */
package com.solrilia.kitchenstories.feature.settings.navigation

import android.content.Intent

import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.settings.ui.detail.SettingsDetailActivity
import com.solrilia.kitchenstories.feature.settings.ui.licenses.LicensesActivity
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewActivity
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType

interface SettingsNavigator : NavigatorMethods {

    fun openSettingsDetail(itemType: SettingsOverviewItemType) {
        getActivity()?.let {
            val detailIntent = Intent(it, SettingsDetailActivity::class.java)
            // The selected item type travels as an extra under this key, so whatever reads it must
            // use the same string.
            detailIntent.putExtra("EXTRA_SETTINGS_ITEM_TYPE", itemType)
            it.startActivity(detailIntent)
        }
    }

    fun showAboutUs() {
        startFramedActivityIfNeeded(FragmentTag.FRAGMENT_ABOUT_US_TAG)
    }

    fun showLegalInfo() {
        startFramedActivityIfNeeded(FragmentTag.FRAGMENT_LEGAL_INFO_TAG)
    }

    fun showLicenses() {
        getActivity()?.let {
            it.startActivity((Intent(it, LicensesActivity::class.java)))
        }
    }

    fun showSettingsOverview() {
        getActivity()?.let {
            it.startActivity((Intent(it, SettingsOverviewActivity::class.java)))
        }
    }
}
