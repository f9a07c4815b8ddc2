/*
 * Fills a horizontally scrolling row with how-to video tiles. Each holder gets the base adapter's
 * tileWidth and the presenter, and binding hands the video at that position to the holder.
 */
package com.solrilia.kitchenstories.mvp.howto.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.presentation.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.feature.common.ui.howto.HowToItemHolder
import com.solrilia.kitchenstories.feature.howto.presentation.overview.PresenterMethods
import com.solrilia.kitchenstories.ultron.model.video.Video

internal class HowToOverviewModuleAdapter(private val presenter: PresenterMethods) : BaseHorizontalScrollContainerAdapter<Video>() {

    /**
     * A single view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The presenter must also implement HowToBasePresenterMethods, or this cast throws.
        return HowToItemHolder(
            presenter as HowToBasePresenterMethods, parent, tileWidth
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HowToItemHolder) {
            // Direct indexing assumes position lies within items; the count the adapter reports
            // must match items.
            holder.bind(items[position])
        }
    }
}
