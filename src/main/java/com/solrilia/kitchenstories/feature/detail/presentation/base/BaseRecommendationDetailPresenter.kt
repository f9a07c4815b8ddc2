/*
 * Extends the feed-tile presenter contract for detail screens that load and show recommended feed
 * items and track clicks on them.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTilePresenter
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

interface BaseRecommendationDetailPresenter : FeedItemTilePresenter {
    fun loadRecommendations()
    fun onReachedRecommendations()
    fun getRecommendations(): List<BaseFeedItem>
    fun trackRecommendationClick(feedItem: BaseFeedItem)
}
