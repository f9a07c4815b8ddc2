/*
 * Base holder for feed tiles that hands binding and recycling to tileLayout. Subclasses must
 * assign tileLayout before bind or recycle runs, or lateinit access throws.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem

import android.view.View

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.BaseTileLayout
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

abstract class BaseFeedViewHolder<T : FeedItem, P>(itemView: View,
                                                   private val presenter: P) : BaseRecyclableViewHolder(itemView) {
    protected lateinit var tileLayout: BaseTileLayout<T, P>

    /** Feed tiles are bound through bind(item, position), with their item. */
    override fun bindItem() = Unit

    fun bind(item: T, i: Int) {
        // Stores the item on the root view so it can be read back from the view.
        itemView.tag = item
        tileLayout.bind(item, i)
    }

    /**
     * Clears the tile's image before the holder is reused.
     */
    public override fun recycle() {
        tileLayout.resetImage()
    }
}
