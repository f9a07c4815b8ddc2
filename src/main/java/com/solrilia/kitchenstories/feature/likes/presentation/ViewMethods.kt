/*
 * Extends the shared feed-item list view contract with a callback run after a like is removed.
 */
package com.solrilia.kitchenstories.feature.likes.presentation

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.BaseFeedItemListContract

interface ViewMethods : BaseFeedItemListContract.BaseFeedItemListViewMethods {

    fun showLikeRemoved()

}
