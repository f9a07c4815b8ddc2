/*
 * Operations a feed item tile calls on its presenter: reading like state and count, opening
 * details, and toggling likes with an optional origin.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

interface FeedItemTilePresenter {
    fun getLikeCount(item: FeedItem): Int

    fun isLiked(feedItem: FeedItem): Boolean

    fun showDetails(feedItem: FeedItem)

    fun toggleLike(feedItem: FeedItem, openedFrom: String? = null): Int
}
