/*
 * Feeds the presenter's items, looked up by position, into a grid of FeedItemViewHolder tiles,
 * with the image ratio set at creation and menu and like-count visibility reapplied on every bind.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.BaseFeedItemListContract
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewAdapter

class BaseFeedItemListAdapter(presenter: BaseFeedItemListContract.BaseFeedItemListPresenterMethods) :
        BaseRecyclerViewAdapter<BaseFeedItemListContract.BaseFeedItemListPresenterMethods, FeedItemViewHolder>(
                presenter) {
    /**
     * Read on every bind, so changing it takes effect only for tiles bound afterwards.
     */
    var hideLikeCountText: Boolean = false

    init {
        setHasStableIds(true)
    }

    /**
     * Uses the hash of the item's id, or the position when the item or its id is null, so the same
     * item keeps its id when it moves.
     */
    override fun getStableId(position: Int): Long {
        val item = presenter.getItemAtPosition(position)
        var id = position.toLong()
        if (item != null && item.id != null) {
            id = item.id.hashCode().toLong()
        }
        return id
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FeedItemViewHolder {
        val viewHolder = FeedItemViewHolder(parent, presenter)
        val imageRatio = presenter.imageRatio
        viewHolder.setImageRatio(imageRatio)
        return viewHolder
    }

    override fun bindItemViewHolder(holder: FeedItemViewHolder, position: Int) {
        // A position with no item leaves the holder as it was.
        val item = presenter.getItemAtPosition(position) ?: return
        holder.bind(item, position)
        holder.showMenu(presenter.hasRecipeTileMenu())
        holder.hideLikeCountText(hideLikeCountText)
    }

    override fun getItemViewTypeForPosition(position: Int): Int {
        // All positions report one view type, so every holder is created the same way.
        return 10
    }
}
