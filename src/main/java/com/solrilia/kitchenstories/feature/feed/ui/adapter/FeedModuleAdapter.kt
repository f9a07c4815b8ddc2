/*
 * Feeds a horizontal row of mixed content cards, covering recipes, articles and featured searches,
 * through a single holder type. Each card is bound with the stored scroll position, its index, and
 * the item width and scale, and it is reset when recycled. Updates are diffed by equality for
 * contents and by a per-subtype id for identity.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerAdapter
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem

class FeedModuleAdapter(private val presenter: PresenterMethods) : BaseHorizontalScrollContainerAdapter<FeedModuleContentItem, FeedContentItemCardHolder>(DIFF_CALLBACK) {

    /**
     * This value is set through setScrollPosition. Cards already on screen keep the value they
     * were bound with.
     */
    private var scrollPosition = 0

    override fun onBindViewHolder(holder: FeedContentItemCardHolder, position: Int) {
        holder.bind(getItem(position), scrollPosition, position, getItemWidth(), getItemScale())
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int) = FeedContentItemCardHolder(presenter, parent)

    override fun onViewRecycled(holder: FeedContentItemCardHolder) {
        holder.bindItem()
        super.onViewRecycled(holder)
    }

    fun setScrollPosition(scrollPosition: Int) {
        this.scrollPosition = scrollPosition
    }

    override fun getItemViewType(position: Int): Int = 0

    companion object {
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<FeedModuleContentItem>() {
            override fun areContentsTheSame(oldItem: FeedModuleContentItem, newItem: FeedModuleContentItem): Boolean = oldItem == newItem

            // The when has no else, so it compiles only while its three branches cover every
            // FeedModuleContentItem subtype, and a new subtype needs a branch here. When newItem
            // is of another subtype, the safe cast yields null and the old id is compared against
            // null.
            override fun areItemsTheSame(oldItem: FeedModuleContentItem, newItem: FeedModuleContentItem): Boolean = when(oldItem) {
                is FeedModuleRecipeItem -> oldItem.recipe.recipeId == (newItem as? FeedModuleRecipeItem)?.recipe?.recipeId
                is FeedModuleArticleItem -> oldItem.article.id == (newItem as? FeedModuleArticleItem)?.article?.id
                is FeedModuleFeaturedSearchItem -> oldItem.featuredSearch.id == (newItem as? FeedModuleFeaturedSearchItem)?.featuredSearch?.id
            }
        }
    }
}
