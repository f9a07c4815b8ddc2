/*
 * Maps shopping route strings to navigation endpoints, so the shopping list overview and detail
 * screens can be reached by name.
 */
package com.solrilia.kitchenstories.feature.shopping.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment

class ShoppingNavigationResolver : NavigationResolver {
    /**
     * Matching is exact: "shopping/main" yields an EmptyContainerActivity endpoint carrying the
     * overview fragment, and "shopping/main_as_tab" yields that same fragment as a fragment
     * endpoint with addToBackStack off. Any other string, including an empty one, gives null.
     */
    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        "shopping/main" -> NavigationEndpointActivity(
            EmptyContainerActivity::class.java,
            ShoppingListOverviewFragment::class.java
        )
        "shopping/main_as_tab" -> NavigationEndpointFragment(
            ShoppingListOverviewFragment::class.java,
            addToBackStack = false
        )
        "shopping/detail" -> NavigationEndpointFragment(ShoppingListDetailFragment::class.java)
        else -> null
    }

    companion object
}
