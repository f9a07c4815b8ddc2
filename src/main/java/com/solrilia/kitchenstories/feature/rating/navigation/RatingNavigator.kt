/*
 * Adds a default navigation method that opens the add-rating screen for a feed item, doing nothing
 * when no activity is currently available.
 */
package com.solrilia.kitchenstories.feature.rating.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.mvp.rating.AddRatingActivity
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

interface RatingNavigator : NavigatorMethods {
    /***** add rating *****/
    fun showAddRating(baseFeedItem: BaseFeedItem, openFrom: String) {
        getActivity()?.let {
            AddRatingActivity.launch(it, baseFeedItem, openFrom)
        }
    }
}
