/*
 * Shows a collection feed module as a horizontal row of tiles on top of the shared scroll
 * container. `bind` looks up the collection for a list position, then works out two things:
 * whether every item is a featured search, and how many items there are. From these it sets the
 * adapter's layout type, the layout mode, the show-more button and the dots. The mode then drives
 * the tile aspect and width ratios read through the overridden getters. Positions that do not hold
 * a collection hide the item.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemHorizontalScrollFeedModuleBinding
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem

class CollectionHolder(
    private val presenter: PresenterMethods,
    parent: ViewGroup,
    viewPool: RecyclerView.RecycledViewPool
) : BaseHorizontalScrollContainerHolder<FeedModuleAdapter, FeedModuleContentItem>(
    parent.inflate(R.layout.list_item_horizontal_scroll_feed_module), viewPool
) {
    private val binding by lazy { ListItemHorizontalScrollFeedModuleBinding.bind(itemView) }
    override val recyclerView: HorizontalScrollContainerRecyclerView by lazy { binding.recyclerView }
    override val titleView: TextView by lazy { binding.header.title }
    override val dotsLayout: LinearLayout by lazy { binding.dotsContainer }
    override val showMoreButton: View by lazy { binding.header.showMore }
    override val titleContainer: ViewGroup by lazy { binding.header.root }
    override val adapter = FeedModuleAdapter(presenter)
    override val holderWidth: Int by lazy { Screen.getScreenWidth() }
    override val tileSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_module_tile_space) }
    override val horizontalSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_module_horizontal_space) }

    /**
     * Holds the recipes mode only until the first `bind`; after that it is recomputed on every
     * bind.
     */
    private var layoutMode: Int = MODE_COLLECTION_RECIPES
    /**
     * Also true for an empty item list, since `all` holds vacuously.
     */
    private var onlyFeaturedSearches: Boolean = false

    fun bind(position: Int) {
        binding.topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
        adapter.setModulePosition(position)
        (presenter.getModule(position) as? FeedModuleCollection)?.let { module ->
            updateLayoutMode(module)
            // The adapter gets type 1 only when every item is a featured search, and 0 otherwise.
            adapter.setLayoutType(if (onlyFeaturedSearches) 1 else 0)
            super.bindScrollContainer(presenter, position)
            // Mode and flag are updated first so the ratio getters and the dots setup see the
            // current collection. The collection index comes from the presenter, not from the list
            // position.
            bindContent(module, presenter.getCollectionIndex(position))
        } ?: ViewHelper.hide(itemView)
    }

    /**
     * Examples: one item of any kind gives single-item mode; three featured searches give
     * featured-searches mode; three items with at least one recipe give recipes mode.
     */
    private fun updateLayoutMode(collection: FeedModuleCollection) {
        onlyFeaturedSearches = collection.items.all { it is FeedModuleFeaturedSearchItem }
        layoutMode = MODE_COLLECTION_SINGLE_ITEM
        // The mode stays single-item unless the size is above 1.
        if (FieldHelper.getSize(collection.items) > 1) layoutMode =
            if (onlyFeaturedSearches) MODE_COLLECTION_FEATURED_SEARCHES else MODE_COLLECTION_RECIPES
    }

    private fun bindContent(collection: FeedModuleCollection, collectionIndex: Int) {
        setTitle(collection.title)
        // The show-more button appears only for all-featured-search collections. Dots receive the
        // item count and collection index, plus a flag that is true when any item is not a
        // featured search.
        setShowMoreVisible(onlyFeaturedSearches)
        setupDots(collection.items.size, collectionIndex, !onlyFeaturedSearches)
        setItems(collection.items)
    }

    override val tileAspectRatio: Float
        get() = when (layoutMode) {
            MODE_COLLECTION_RECIPES -> 0.75f
            // A single item uses 0.5625 when in landscape or on a tablet, and 0.75 on a portrait
            // phone.
            MODE_COLLECTION_SINGLE_ITEM ->
                when {
                    isLandscape() || isTablet() -> 0.5625f

                    else -> 0.75f
                }
            MODE_COLLECTION_FEATURED_SEARCHES ->
                when {
                    // Featured searches use 1.33 on phones, and on tablets in landscape, otherwise
                    // 0.75.
                    !isTablet() || isLandscape() -> 1.33f

                    else -> 0.75f
                }

            else -> 0.75f
        }

    override val tileWidthRatio: Float
        get() = when (layoutMode) {
            MODE_COLLECTION_RECIPES -> when {
                // The tablet check comes first, so a landscape tablet gets 0.6. A landscape phone
                // gets 0.8, and a portrait phone gets the full 1.0.
                isTablet() -> 0.6f
                isLandscape() -> 0.8f

                else -> 1.0f
            }

            // A lone item always takes the full width ratio of 1.0.
            MODE_COLLECTION_SINGLE_ITEM ->
                1.0f

            // Same split as automated modules: 0.75 on a portrait phone, 0.3 on a landscape
            // tablet, and 0.4 in the other two cases.
            MODE_COLLECTION_FEATURED_SEARCHES ->
                when {
                    !isLandscape() && !isTablet() -> 0.75f
                    isLandscape() && isTablet() -> 0.3f

                    else -> 0.4f
                }

            else -> 0.75f
        }

    companion object {
        private const val MODE_COLLECTION_RECIPES = 0
        private const val MODE_COLLECTION_SINGLE_ITEM = 1
        private const val MODE_COLLECTION_FEATURED_SEARCHES = 2
    }
}
