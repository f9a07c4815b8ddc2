/*
 * Creates and binds the video tiles in a how-to feed module's horizontal row. Each tile gets the
 * tile width held by the base adapter, and the feed presenter handles its clicks.
 */
package com.solrilia.kitchenstories.mvp.howto.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.mvp.howto.HowToFeedContract
import com.solrilia.kitchenstories.ultron.model.video.Video

class HowToFeedModuleAdapter(
    private val presenter: HowToFeedContract.PresenterMethods
) : BaseHorizontalScrollContainerAdapter<Video>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HowToItemHolder(presenter, parent, tileWidth)
    }

    /**
     * When items is null, the null reaches HowToItemHolder.bind, which returns without changing
     * the tile.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HowToItemHolder) {
            holder.bind(items?.get(position))
        }
    }

    /**
     * Every tile uses one layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
