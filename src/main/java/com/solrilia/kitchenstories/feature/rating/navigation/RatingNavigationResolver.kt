/*
 * Maps the single route string "rating/main", by exact equality, to an activity endpoint opening
 * AddRatingActivity, and returns null for every other route.
 */
package com.solrilia.kitchenstories.feature.rating.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.rating.ui.AddRatingActivity

class RatingNavigationResolver : NavigationResolver {
    override fun resolve(to: String) = if (to == "rating/main")
        NavigationEndpointActivity(AddRatingActivity::class.java)
    else
        null

    companion object
}
