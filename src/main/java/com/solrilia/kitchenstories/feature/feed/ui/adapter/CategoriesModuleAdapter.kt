/*
 * Feeds a horizontal row of featured-search cards and diffs updates by featured-search id and by
 * equality. Each bind passes the stored scroll position, the item index, and the item width and
 * scale read from the base adapter at that moment.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem

class CategoriesModuleAdapter(private val presenter: PresenterMethods) : BaseHorizontalScrollContainerAdapter<FeedModuleFeaturedSearchItem,
        FeaturedSearchItemCardHolder>(DIFF_CALLBACK) {

    /**
     * A change only reaches holders bound afterwards, because setScrollPosition triggers no
     * rebind.
     */
    private var scrollPosition: Int = 0

    override fun onBindViewHolder(holder: FeaturedSearchItemCardHolder, position: Int) {
        // Width and scale are fetched on every bind, so a change in the base adapter shows up on
        // each card the next time it is bound.
        holder.bind(getItem(position), scrollPosition, position, getItemWidth(), getItemScale())
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int) = FeaturedSearchItemCardHolder(presenter, parent)

    override fun onViewRecycled(holder: FeaturedSearchItemCardHolder) {
        holder.bindItem()
        super.onViewRecycled(holder)
    }

    fun setScrollPosition(scrollPosition: Int) {
        this.scrollPosition = scrollPosition
    }

    override fun getItemViewType(position: Int): Int = 1

    companion object {
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<FeedModuleFeaturedSearchItem>() {
            // This silences the lint check that flags == in areContentsTheSame. Content equality
            // here is the item's equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: FeedModuleFeaturedSearchItem, newItem: FeedModuleFeaturedSearchItem): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: FeedModuleFeaturedSearchItem, newItem: FeedModuleFeaturedSearchItem): Boolean =
                oldItem.featuredSearch.id == newItem.featuredSearch?.id
        }
    }
}
