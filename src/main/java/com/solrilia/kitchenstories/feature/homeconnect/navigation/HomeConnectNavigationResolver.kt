/*
 * Maps Home Connect route strings to screens: "homeconnect/oven_control" opens OvenControlFragment
 * and "homeconnect/authorization" opens HomeConnectAuthorizationFragment. Any other string,
 * compared by exact equality, returns null.
 */
package com.solrilia.kitchenstories.feature.homeconnect.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.homeconnect.ui.authorization.HomeConnectAuthorizationFragment
import com.solrilia.kitchenstories.feature.homeconnect.ui.ovencontrol.OvenControlFragment

class HomeConnectNavigationResolver : NavigationResolver {
    override fun resolve(to: String): NavigationEndpointFragment? {
        return when (to) {
            "homeconnect/oven_control" -> NavigationEndpointFragment(OvenControlFragment::class.java)
            "homeconnect/authorization" -> NavigationEndpointFragment(
                HomeConnectAuthorizationFragment::class.java
            )
            else -> null
        }
    }

    companion object
}
