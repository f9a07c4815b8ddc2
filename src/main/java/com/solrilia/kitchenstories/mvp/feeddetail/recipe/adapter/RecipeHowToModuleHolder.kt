/*
 * Shows a recipe's how-to videos as a horizontally scrolling row on the recipe detail screen, or
 * hides the row when the recipe has none. The layout values below override members of the base
 * container holder, and the tile adapter gets the same presenter that supplies the recipe. No
 * recycled view pool is shared with the base class.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter

import android.view.ViewGroup
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.Screen
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.ultron.model.video.Video

class RecipeHowToModuleHolder(parent: ViewGroup, private val presenter: RecipeDetailContract.PresenterMethods<*>) :
        BaseHorizontalScrollContainerHolder<RecipeHowToModuleAdapter, Video>(parent.inflate(R.layout.details_holder_how_to_list), null) {
    override val adapter: RecipeHowToModuleAdapter = RecipeHowToModuleAdapter(presenter)

    /**
     * This is recomputed on every read, unlike the lazy fields below. It gives 0.75 on a portrait
     * phone, 0.3 on a landscape tablet and 0.5 for the other two combinations.
     */
    override val tileSpanRatio: Float
        get() = if (!isLandscape() && !isTablet()) {
            0.75f
        } else if (isLandscape() && isTablet()) {
            0.3f
        } else {
            0.5f
        }

    override val imageRatio = 0.75f

    /**
     * On a landscape tablet, the feed side bar's pixel width is taken off the screen width;
     * otherwise the full width is used. The value is computed once, on first read.
     */
    override val holderWidth: Int by lazy {
        if (isTablet() && isLandscape()) {
            Screen.getScreenWidth() - itemView.resources.getDimensionPixelOffset(R.dimen.feed_side_bar_size)
        } else {
            Screen.getScreenWidth()
        }
    }
    override val tileSpace: Int by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.feed_tile_space)
    }

    /**
     * On a portrait tablet or a landscape phone, half of the space beside the content width is
     * added to the module space. For example, with a screen of 1080, content of 800 and module
     * space of 16, this gives 140 + 16 = 156 px. In other cases only the module space is used.
     */
    override val horizontalSpace: Int by lazy {
        if (isTablet() && !isLandscape() || !isTablet() && isLandscape())
            ((Screen.getScreenWidth() - itemView.resources.getDimensionPixelSize(R.dimen.content_width)) / 2) +
                    (itemView.resources.getDimensionPixelSize(R.dimen.recipe_how_to_module_space_lr))
        else
            (itemView.resources.getDimensionPixelSize(R.dimen.recipe_how_to_module_space_lr))
    }

    fun bind() {
        val recipe = presenter.getRecipe()
        // When there is no recipe or its video list is empty, the whole item view is made gone
        // instead of being bound.
        if (recipe != null && !FieldHelper.isEmpty(recipe.howtoVideos)) {
            // Position 0 is always passed, because the recipe comes from the presenter and not
            // from a position.
            super.bind(presenter, 0)
            setUpHowToModule(recipe.howtoVideos)
        } else {
            ViewHelper.makeGone(itemView)
        }
    }

    private fun setUpHowToModule(videos: List<Video>) {
        setTitle(itemView.context.getString(R.string.recipe_detail_how_tos_title))
        showItems(videos)
    }
}
