/*
 * Maps the route string "howto/main" to an endpoint that opens HowToListFragment, passing false as
 * its second argument; any other string, including an empty one, yields null.
 */
package com.solrilia.kitchenstories.feature.howto.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.howto.ui.HowToListFragment

class HowToNavigationResolver : NavigationResolver {
    override fun resolve(to: String): NavigationEndpointFragment? {
        return if (to == "howto/main") {
            NavigationEndpointFragment(HowToListFragment::class.java, false)
        } else {
            null
        }
    }

    companion object
}
