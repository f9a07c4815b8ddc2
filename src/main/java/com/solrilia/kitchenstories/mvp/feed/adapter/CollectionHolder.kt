/*
 * Binds one collection feed module into a horizontal row, with three layouts chosen from its
 * content. bind fetches the module by position and derives whether it holds only featured searches
 * and how many items it has. It tells the adapter which card kind to use, then runs the base bind
 * and sets the title, show-more, the dot indicator and the items. The dots start at the scroll
 * position the presenter kept for this module. type and hasSearchItemsOnly persist between binds
 * and drive the ratio getters.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.Screen
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.HorizontalScrollContainerPresenterMethods
import com.solrilia.kitchenstories.mvp.feed.FeedContract
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleFeaturedSearchItem

class CollectionHolder(private val presenter : FeedContract.PresenterMethods, parent: ViewGroup, pool : RecyclerView.RecycledViewPool) : BaseHorizontalScrollContainerHolder<FeedModuleAdapter, FeedModuleContentItem>(parent.inflate(R.layout.list_item_horizontal_scroll_feed_module), pool) {
    override val adapter = FeedModuleAdapter(presenter)
    /**
     * Captured once when the holder is built, not re-read on each bind.
     */
    override val holderWidth = Screen.getScreenWidth()

    override val tileSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.card_item_margin) }
    override val horizontalSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_container_padding_lr) }

    // 0: several items, 1: a single item, 2: several featured search items only
    private var type = 0
    /**
     * Recomputed on every successful bind, before the adapter kind and the row setup read it.
     */
    private var hasSearchItemsOnly = false

    fun bind(modulePosition: Int) {
        (adapter as FeedModuleAdapter).feedModulePosition = modulePosition
        val collectionModule = presenter.getFeedModule(modulePosition)
        if (collectionModule is FeedModuleCollection) {
            determineType(collectionModule)
            // Set before super.bind and showItems so the adapter already knows which card kind to
            // create when the items arrive.
            adapter.feedModuleType = if (hasSearchItemsOnly) 1 else 0
            super.bind(presenter as HorizontalScrollContainerPresenterMethods, modulePosition)
            setUpCollectionModule(collectionModule, presenter.getModuleScrollPosition(modulePosition))
        } else {
            // A module of any other kind hides the row, and type and the adapter kind keep their
            // previous values.
            ViewHelper.makeGone(itemView)
        }
    }

    /**
     * Lists of zero or one item are type 1 whatever they hold. For example, three featured
     * searches give type 2, while two recipes plus one search give type 0.
     */
    private fun determineType(collectionModule: FeedModuleCollection) {
        hasSearchItemsOnly = hasSearchItemsOnly(collectionModule)
        type = 1

        if (FieldHelper.getListSize(collectionModule.content) > 1) {
            type = if (hasSearchItemsOnly)
                2
            else
                0
        }
    }

    private fun setUpCollectionModule(collectionModule: FeedModuleCollection, selectedPosition: Int) {
        setTitle(collectionModule.title)
        // Show-more appears only for search-only rows, and the dots get the opposite flag.
        setShowMore(hasSearchItemsOnly)
        setUpDotsLayout(collectionModule.content.size, selectedPosition, !hasSearchItemsOnly)
        showItems(collectionModule.content)
    }

    private fun hasSearchItemsOnly(collectionModule: FeedModuleCollection): Boolean {
        // all is true on an empty list, so an empty module counts as search-only.
        return collectionModule.content.all{ it is FeedModuleFeaturedSearchItem }
    }

    /**
     * Example: three recipes on a phone in portrait give type 0 and a full span of 1. The same row
     * gives 0.8 on a tablet in portrait and 0.6 in landscape on any device.
     */
    override val tileSpanRatio: Float get() = when (type) {
        0 -> if (isLandscape())
            0.6f
        else if (isTablet())
            0.8f
        else
            1f
        1 -> 1f
        2 -> if (!isTablet() && !isLandscape())
            0.75f
        else
            if (isTablet() && isLandscape()) 0.3f else 0.4f
        else -> 0.75f
    }

    /**
     * Type 0 falls to the else branch and always uses 0.75. A single item on a tablet or in
     * landscape gets the wide 0.5625.
     */
    override val imageRatio: Float get() {
        return when (type) {
            1 -> if (isTablet() || isLandscape())
                0.5625f
            else
                0.75f
            2 -> if (isLandscape() && !isTablet())
                0.75f
            else
                1.33f
            else -> 0.75f
        }
    }

}
