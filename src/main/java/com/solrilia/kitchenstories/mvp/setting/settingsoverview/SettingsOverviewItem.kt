/*
 * Immutable row model pairing an icon and a label resource with the settings type it opens.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class SettingsOverviewItem(
        @DrawableRes val icon: Int,
        @StringRes val label: Int,
        val type: SettingsOverviewItemType
) : SettingsOverviewListItem()
