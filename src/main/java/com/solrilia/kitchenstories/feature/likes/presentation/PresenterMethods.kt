/*
 * Adds undo of the last unlike to the shared feed-item list presenter contract.
 */
package com.solrilia.kitchenstories.feature.likes.presentation

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.BaseFeedItemListContract

interface PresenterMethods : BaseFeedItemListContract.BaseFeedItemListPresenterMethods {

    fun undoUnlike()
}
