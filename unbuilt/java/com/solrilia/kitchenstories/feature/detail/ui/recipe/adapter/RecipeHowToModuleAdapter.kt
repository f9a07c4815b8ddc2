/*
 * Feeds videos into a horizontal scroll row, creating one HowToItemHolder per tile with the
 * presenter and the base adapter's tileWidth. Every position has view type 0. Binding passes
 * items.getOrNull(position), so an out-of-range position gives the holder null instead of
 * throwing.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.feature.common.ui.howto.HowToItemHolder
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.video.Video

class RecipeHowToModuleAdapter(val presenter: PresenterMethods) : BaseHorizontalScrollContainerAdapter<Video>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HowToItemHolder(presenter, parent, tileWidth)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HowToItemHolder) {
            holder.bind(items.getOrNull(position))
        }
    }

    override fun getItemViewType(position: Int) = 0
}
