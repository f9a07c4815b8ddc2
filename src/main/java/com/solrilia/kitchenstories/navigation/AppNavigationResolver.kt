/*
 * Maps route strings to activity endpoints. Only "main" and "app/whatsnew" are known here; any
 * other route gives null.
 */
package com.solrilia.kitchenstories.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity
import com.solrilia.kitchenstories.ui.WhatsNewActivity

/**
 * The app's own routes: the main screen with the bottom navigation, and what's new.
 */
class AppNavigationResolver : NavigationResolver {
    /**
     * Matching is exact and case-sensitive, so "Main" or "main/" resolve to null.
     */
    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        "main" -> NavigationEndpointActivity(KitchenStoriesActivity::class.java)
        "app/whatsnew" -> NavigationEndpointActivity(WhatsNewActivity::class.java)
        else -> null
    }
}
