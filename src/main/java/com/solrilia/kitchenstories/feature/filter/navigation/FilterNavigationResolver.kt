/*
 * Maps a route string to the screen it opens: only an exact match of "filter/main" gives an
 * endpoint for FilterListFragment.
 */
package com.solrilia.kitchenstories.feature.filter.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.filter.ui.FilterListFragment

class FilterNavigationResolver : NavigationResolver {
    /**
     * Matching is exact and case-sensitive, so any other string, including a trailing slash or a
     * different case, returns null.
     */
    override fun resolve(to: String): NavigationEndpointFragment? {
        return when(to){
            "filter/main" -> NavigationEndpointFragment(
                FilterListFragment::class.java
            )
            else -> null
        }
    }

    companion object

}
