/*
 * Binds one automated feed module into a horizontally scrolling row of cards. bind gets the module
 * from the presenter by position and records whether any of its recipes is a how-to. It then hands
 * off to the base holder and fills in the title, the show-more control and the items. The ratio
 * getters read that stored type on every access, so they always follow the module bound last.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.Screen
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.HorizontalScrollContainerPresenterMethods
import com.solrilia.kitchenstories.mvp.feed.FeedContract
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

class AutomatedHolder(private val presenter : FeedContract.PresenterMethods, parent: ViewGroup, pool : RecyclerView.RecycledViewPool) : BaseHorizontalScrollContainerHolder<FeedModuleAdapter, FeedModuleContentItem>(parent.inflate(R.layout.list_item_horizontal_scroll_feed_module), pool) {

    override val adapter = FeedModuleAdapter(presenter)

    /**
     * Resolved on first use, when itemView has already been inflated, so the resources are
     * reachable.
     */
    override val tileSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.card_item_margin) }
    override val horizontalSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_container_padding_lr) }

    // 1 for modules containing a how-to recipe, 0 otherwise
    private var type = 0

    /**
     * The adapter gets the module position first, before the module is looked up or classified.
     */
    fun bind(modulePosition: Int) {
        (adapter as FeedModuleAdapter).feedModulePosition = modulePosition
        val automatedModule = presenter.getFeedModule(modulePosition)
        // A position whose module is not automated hides the whole row instead of binding it.
        if (automatedModule is FeedModuleAutomated) {
            // type must be set before super.bind and showItems so that tileSpanRatio and
            // imageRatio already describe this module when those steps run.
            determineType(automatedModule)
            super.bind(presenter as HorizontalScrollContainerPresenterMethods, modulePosition)
            setUpAutomatedModule(automatedModule)
        } else {
            ViewHelper.makeGone(itemView)
        }
    }

    private fun determineType(automatedModule: FeedModuleAutomated) {
        // One how-to recipe anywhere in the content is enough. A module holding only articles or
        // featured searches stays type 0.
        val isHowToModule = automatedModule.content.any{ (it is FeedModuleRecipeItem) && it.recipe.type == RecipeType.howto }

        type = if (isHowToModule)
            1
        else
            0
    }

    private fun setUpAutomatedModule(automatedModule: FeedModuleAutomated) {
        setShowMore(true)
        setTitle(automatedModule.title)
        showItems(automatedModule.content)
    }

    /**
     * Both known types give the same spans: 0.3 on a tablet in landscape, 0.4 on a tablet in
     * portrait or a phone in landscape, and 0.75 on a phone in portrait.
     */
    override val tileSpanRatio: Float get() = when (type) {
        0 -> if (isTablet() || isLandscape())
            if (isTablet() && isLandscape()) 0.3f else 0.4f
        else
            0.75f
        1 -> if (isTablet() || isLandscape())
            if (isTablet() && isLandscape()) 0.3f else 0.4f
        else
            0.75f
        else -> 0.75f
    }

    /**
     * A how-to module (type 1) falls to the else branch and always uses 0.75. Any other module
     * uses 0.75 on a phone in landscape and 1.33 otherwise.
     */
    override val imageRatio: Float get() {
        return when (type) {
            0 -> if (isLandscape() && !isTablet())
                0.75f
            else
                1.33f
            else -> 0.75f
        }
    }

    /**
     * Read on every access rather than stored, so a changed screen width shows up on the next use.
     */
    override val holderWidth: Int get() {
        return Screen.getScreenWidth()
    }
}
