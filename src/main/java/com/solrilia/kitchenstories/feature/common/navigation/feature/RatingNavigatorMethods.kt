/*
 * Declares the call that opens rating entry for a feed item, given an event placement string.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

interface RatingNavigatorMethods {
    fun showAddRating(item: BaseFeedItem, eventPlacement: String)
}
