/*
 * Inflates the feed item card, takes its first child as the tile and hands that tile the
 * presenter. Menu, image ratio and like-count calls are then forwarded to the tile.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTilePresenter
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

class FeedItemViewHolder(root: ViewGroup, presenter: FeedItemTilePresenter) : BaseFeedViewHolder<FeedItem, FeedItemTilePresenter>(root.inflate(R.layout.list_item_feed_item), presenter) {
	init {
		// Throws ClassCastException if the root is not a CardView or its first child is not a
		// FeedItemTileLayout.
		tileLayout = (itemView as CardView).getChildAt(0) as FeedItemTileLayout
		tileLayout.presenter = presenter
	}

	/**
	 * The safe cast turns this into a no-op if the tile is not a FeedItemTileLayout.
	 */
	fun showMenu(visible: Boolean) {
		(tileLayout as? FeedItemTileLayout)?.showMenu(visible)
	}

	fun setImageRatio(ratio: Float) {
		tileLayout.setImageRatio(ratio)
	}

	fun hideLikeCountText(hidden: Boolean) {
		(tileLayout as? FeedItemTileLayout)?.hideLikeCountText(hidden)
	}
}
