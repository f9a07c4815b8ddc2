/*
 * Fills a horizontally scrolling row with how-to video tiles. Every position uses one view type.
 * Each holder is built from the base adapter's tileWidth and the presenter. Binding passes the
 * video at that position, or null when items is null or the index is out of range.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract.PresenterMethods
import com.solrilia.kitchenstories.mvp.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.mvp.howto.adapter.HowToItemHolder
import com.solrilia.kitchenstories.ultron.model.video.Video

class RecipeHowToModuleAdapter(private val presenter: PresenterMethods<*>) : BaseHorizontalScrollContainerAdapter<Video>() {

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The presenter must also implement HowToBasePresenterMethods; otherwise this cast throws
        // when the first holder is created.
        return HowToItemHolder(
            presenter as HowToBasePresenterMethods, parent, tileWidth
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HowToItemHolder) {
            holder.bind(items?.getOrNull(position))
        }
    }
}
