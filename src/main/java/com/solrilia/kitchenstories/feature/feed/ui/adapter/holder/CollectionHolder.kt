/*
 * Binds one feed collection module into a horizontally scrolling row and picks its sizing from
 * what the collection holds. bind first works out the layout mode and the onlyFeaturedSearches
 * flag, then hands over to the base holder. The base holder uses the sizing hooks: getScaleFactor,
 * getVisibleFraction, and the width, padding and margin getters. The mode is therefore set before
 * super.bind and before the items are set, so the hooks match the collection being bound. One
 * FeedModuleAdapter is made per holder and reused for every collection it binds.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManagerApi
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemHorizontalScrollFeedModuleBinding
import com.solrilia.kitchenstories.feature.feed.presentation.CollectionModuleUiModel
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.ui.adapter.FeedModuleAdapter
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem

/**
 * A feed collection: recipes and articles side by side, one item across the screen, or featured
 * searches with a show-more button. Built like AutomatedHolder.
 */
class CollectionHolder(
    private val presenter: PresenterMethods,
    parent: ViewGroup,
    recycledViewPool: RecyclerView.RecycledViewPool,
    abTestingManager: ABTestingManagerApi
) : BaseHorizontalScrollContainerHolder<FeedModuleContentItem>(
    parent.inflateLayout(R.layout.list_item_horizontal_scroll_feed_module, false),
    recycledViewPool,
    abTestingManager
) {
    private val binding by lazy { ListItemHorizontalScrollFeedModuleBinding.bind(itemView) }
    private val adapter = FeedModuleAdapter(presenter)
    /**
     * The lazy values are read on first use, after the item view exists, and are kept for the
     * holder's life; holderWidth is the full screen width, not the row's measured width.
     */
    private val holderWidth by lazy { Screen.instance.width }
    private val tileSpace by lazy { itemView.resources.getDimensionPixelSize(R.dimen.tile_space) }
    private val horizontalSpace by lazy { itemView.resources.getDimensionPixelSize(R.dimen.horizontal_space) }
    private var layoutMode = MODE_COLLECTION_RECIPES
    private var onlyFeaturedSearches = false

    fun bind(collectionModule: CollectionModuleUiModel, itemPosition: Int) {
        // Only the row at position 0 shows the status bar spacer; on every other row it is GONE
        // and takes no height.
        binding.statusBarSpacing.visibility = if (itemPosition == 0) View.VISIBLE else View.GONE
        adapter.setScrollPosition(itemPosition)
        val module = collectionModule.collection
        updateLayoutMode(module)
        super.bind(presenter, itemPosition)
        setTitle(module.title)
        // The show-more button is shown for featured-search collections only; dots for the others.
        setShowMoreEnabled(onlyFeaturedSearches)
        setUpDotsLayout(module.content.size, 0, !onlyFeaturedSearches)
        setItems(module.content)
    }

    private fun updateLayoutMode(collection: FeedModuleCollection) {
        // all() is true for an empty list, so an empty collection counts as featured searches only.
        onlyFeaturedSearches = collection.content.all { it is FeedModuleFeaturedSearchItem }
        layoutMode = when {
            // A collection of 0 or 1 items is single-item mode even when it is all featured
            // searches, because this branch is checked first. For example, one featured search
            // gives single-item mode but onlyFeaturedSearches true, so it gets the show-more
            // button and no dots.
            collection.content.size <= 1 -> MODE_COLLECTION_SINGLE_ITEM
            onlyFeaturedSearches -> MODE_COLLECTION_FEATURED_SEARCHES
            else -> MODE_COLLECTION_RECIPES
        }
    }

    override fun getAdapter(): FeedModuleAdapter = adapter

    override fun getTitleView(): TextView = binding.feedModuleTitleContainer.title

    override fun getShowMoreButton(): TextView = binding.feedModuleTitleContainer.showMore

    override fun getContainerView(): ViewGroup = binding.feedModuleTitleContainer.root

    override fun getDotsLayout(): LinearLayout = binding.pageIndicator

    override fun getRecyclerView(): HorizontalScrollContainerRecyclerView = binding.horizontalScrollRecyclerView

    override fun getContainerWidth(): Int = holderWidth

    override fun getHorizontalPadding(): Int = horizontalSpace

    override fun getItemMargin(): Int = tileSpace

    /**
     * Worked values: a single item uses 0.5625 on tablets or in landscape and 0.75 on a portrait
     * phone; featured searches use 1.33 except on a portrait tablet, where they use 0.75; recipes
     * always use 0.75.
     */
    override fun getScaleFactor(): Float = when (layoutMode) {
        MODE_COLLECTION_SINGLE_ITEM -> if (isLandscape() || isTablet()) 0.5625f else 0.75f
        MODE_COLLECTION_FEATURED_SEARCHES -> if (!isTablet() || isLandscape()) 1.33f else 0.75f
        else -> 0.75f
    }

    /**
     * The fraction per mode is as follows. A single item gets 1.0 everywhere. Featured searches
     * get 0.75 on a portrait phone, 0.3 on a landscape tablet and 0.4 otherwise. Recipes get 0.6
     * on any tablet, 0.8 in landscape and 1.0 on a portrait phone.
     */
    override fun getVisibleFraction(): Float = when (layoutMode) {
        MODE_COLLECTION_SINGLE_ITEM -> 1.0f
        MODE_COLLECTION_FEATURED_SEARCHES -> when {
            !isLandscape() && !isTablet() -> 0.75f
            isLandscape() && isTablet() -> 0.3f
            else -> 0.4f
        }
        else -> when {
            isTablet() -> 0.6f
            isLandscape() -> 0.8f
            else -> 1.0f
        }
    }

    /**
     * Int codes for layoutMode, read only inside this holder.
     */
    private companion object {
        const val MODE_COLLECTION_RECIPES = 0
        const val MODE_COLLECTION_SINGLE_ITEM = 1
        const val MODE_COLLECTION_FEATURED_SEARCHES = 2
    }
}
