/*
 * Maps three search route strings to endpoints: the overview and sub-feed screens as fragments,
 * the input screen as an activity, and any other string to null.
 */
package com.solrilia.kitchenstories.feature.search.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.search.ui.input.SearchInputActivity
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment
import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment

class SearchNavigationResolver : NavigationResolver {

    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        "search/main" -> NavigationEndpointFragment(SearchOverviewFragment::class.java, false)

        "search/sub/feed" -> NavigationEndpointFragment(SearchSubFeedFragment::class.java)

        "search/input" -> NavigationEndpointActivity(SearchInputActivity::class.java)

        else -> null
    }

    companion object
}
