/*
 * Shows an automated feed module as a horizontally scrolling row of content tiles, building on the
 * shared horizontal scroll container. `bind` looks up the module for a list position, picks a
 * layout mode and then fills the container. The mode decides the tile aspect and width ratios that
 * the base class reads through the overridden getters. A position whose module is not automated
 * hides the whole item.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemHorizontalScrollFeedModuleBinding
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

class AutomatedHolder(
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
    /**
     * One adapter per holder; it is told its module position on every bind.
     */
    override val adapter = FeedModuleAdapter(presenter)

    /**
     * Set in `bind` before the container is bound, and read by both tile ratio getters.
     */
    private var layoutMode: Int = MODE_DEFAULT
    /**
     * Lazy, so the screen width is read once, on first use, for the life of the holder.
     */
    override val holderWidth: Int by lazy { Screen.getScreenWidth() }
    override val tileSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_module_tile_space) }
    override val horizontalSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_module_horizontal_space) }

    /**
     * Only the first module in the feed shows the top spacer.
     */
    fun bind(position: Int) {
        binding.topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
        adapter.setModulePosition(position)
        (presenter.getModule(position) as? FeedModuleAutomated)?.let { module ->
            updateLayoutMode(module)
            // `updateLayoutMode` runs before this, so the ratio getters already reflect the
            // current module when the container is bound.
            super.bindScrollContainer(presenter, position)
            bindContent(module)
        } ?: ViewHelper.hide(itemView)
    }

    /**
     * One how-to recipe anywhere in the items is enough to switch the whole module to the how-to
     * mode.
     */
    private fun updateLayoutMode(automated: FeedModuleAutomated) {
        layoutMode =
            if (automated.items
                    .any { it is FeedModuleRecipeItem && it.recipe.type == RecipeType.howto }
            ) MODE_HOW_TO else MODE_DEFAULT
    }

    private fun bindContent(automated: FeedModuleAutomated) {
        setShowMoreVisible(true)
        setTitle(automated.title)
        setItems(automated.items)
    }

    /**
     * Default mode uses 1.33 on phones, and on tablets in landscape. How-to modules, and default
     * modules on a portrait tablet, use 0.75.
     */
    override val tileAspectRatio: Float
        get() = if (layoutMode == MODE_DEFAULT && (!isTablet() || isLandscape())) 1.33f else 0.75f

    /**
     * Both modes share these values: 0.75 on a portrait phone, 0.3 on a landscape tablet, and 0.4
     * on a landscape phone or a portrait tablet.
     */
    override val tileWidthRatio: Float
        get() = when (layoutMode) {
            MODE_DEFAULT, MODE_HOW_TO -> when {
                !isLandscape() && !isTablet() -> 0.75f
                isLandscape() && isTablet() -> 0.3f
                else -> 0.4f
            }
            else -> 0.75f
        }

    companion object {
        // MODE_HOW_TO is used when the module contains at least one how-to recipe
        private const val MODE_DEFAULT = 0
        private const val MODE_HOW_TO = 1
    }
}
