/*
 * Shows a recipe's how-to videos as a horizontally scrolling row of tiles in the detail list, or
 * hides the row when there are none. bind reads the recipe from the presenter, and the overridden
 * properties give the base container its views, tile sizes and side padding, chosen by device type
 * and orientation.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.Screen
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.video.Video

class RecipeHowToModuleHolder(parent: ViewGroup, val presenter: PresenterMethods) : BaseHorizontalScrollContainerHolder<RecipeHowToModuleAdapter, Video>(parent.inflate(R.layout.details_holder_how_to_list), null) {
    /**
     * When the recipe is missing or has no how-to videos, the whole item view is made gone;
     * otherwise the base holder is bound first, then the title and the video list are set.
     */
    fun bind() {
        val recipe = presenter.recipe
        if (recipe != null && !FieldHelper.isEmpty(recipe.howtoVideos)) {
            super.bind(presenter, 0)
            setUpHowToModule(recipe.howtoVideos)
        } else {
            ViewHelper.makeGone(itemView)
        }
    }

    fun setUpHowToModule(howToModuleVideos: List<Video>) {
        setTitle(itemView.context.getString(R.string.recipe_detail_how_tos_title))
        showItems(howToModuleVideos)
    }

    override val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    override val recyclerView: HorizontalScrollContainerRecyclerView by lazy { itemView.findViewById<HorizontalScrollContainerRecyclerView>(R.id.horizontal_scroll_recycler_view) }

    override val dotsLayout: LinearLayout? = null
    override val showMoreButton: View? = null
    override val titleContainer: ViewGroup? = null

    /**
     * Full screen width, except on a landscape tablet, where the feed side bar width is
     * subtracted.
     */
    override val holderWidth: Int by lazy { if (isTablet() && isLandscape()) Screen.getScreenWidth() - itemView.resources.getDimensionPixelOffset(R.dimen.feed_side_bar_size) else Screen.getScreenWidth() }

    override val imageRatio: Float = 0.75f
    /**
     * Phone portrait gives 0.75 and tablet landscape gives 0.3. The remaining cases, tablet
     * portrait and phone landscape, fall through to 0.5.
     */
    override val tileSpanRatio: Float
        get() {
            return when {
                !isLandscape() && !isTablet() -> 0.75f
                isLandscape() && isTablet() -> 0.3f
                else -> 0.5f
            }
        }
    override val tileSpace: Int by lazy { itemView.resources.getDimensionPixelSize(R.dimen.feed_tile_space) }
    /**
     * In tablet portrait or phone landscape, the padding centres the detail content width. With a
     * 1200 px screen and 800 px content, that is (1200 - 800) / 2 = 200 px plus the module side
     * space; other cases use only the side space.
     */
    override val horizontalSpace: Int by lazy {
        if (isTablet() && !isLandscape() || !isTablet() && isLandscape())
            (Screen.getScreenWidth() - itemView.resources.getDimensionPixelSize(R.dimen.detail_content_width)) / 2 + itemView.resources.getDimensionPixelSize(R.dimen.recipe_how_to_module_space_lr)
        else
            itemView.resources.getDimensionPixelSize(R.dimen.recipe_how_to_module_space_lr)
    }

    override val adapter = RecipeHowToModuleAdapter(presenter)
}
