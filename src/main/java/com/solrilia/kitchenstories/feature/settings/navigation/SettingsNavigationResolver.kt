/*
 * Maps settings route strings to navigation endpoints. The main route resolves to a fragment,
 * while detail and licenses each open their own activity. About-us and legal both open
 * FramedContainerActivity and pass it the fragment class it should host. Any other string yields
 * null, so the caller learns that this resolver does not handle the route.
 */
package com.solrilia.kitchenstories.feature.settings.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity
import com.solrilia.kitchenstories.feature.settings.ui.aboutus.AboutUsFragment
import com.solrilia.kitchenstories.feature.settings.ui.detail.SettingsDetailActivity
import com.solrilia.kitchenstories.feature.settings.ui.legalinfo.LegalInfoFragment
import com.solrilia.kitchenstories.feature.settings.ui.licenses.LicensesActivity
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewFragment

class SettingsNavigationResolver : NavigationResolver {

    /**
     * Matching uses exact string equality, so variants such as a trailing slash or different
     * letter case fall through to null.
     */
    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        "settings/main" -> NavigationEndpointFragment(SettingsOverviewFragment::class.java)
        "settings/detail" -> NavigationEndpointActivity(SettingsDetailActivity::class.java)
        "settings/aboutus" -> NavigationEndpointActivity(
            FramedContainerActivity::class.java, AboutUsFragment::class.java
        )
        "settings/legal" -> NavigationEndpointActivity(
            FramedContainerActivity::class.java, LegalInfoFragment::class.java
        )
        "settings/licenses" -> NavigationEndpointActivity(LicensesActivity::class.java)
        else -> null
    }

    companion object
}
