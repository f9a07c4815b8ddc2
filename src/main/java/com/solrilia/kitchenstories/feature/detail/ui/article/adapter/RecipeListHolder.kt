/*
 * Lays out a vertical run of recipe tiles inside one list row. bind empties the row's
 * LinearLayout, then inflates one tile per model, each as wide as the given total width minus the
 * padding on both sides. bindItem walks the tiles already in the layout and resets their images,
 * so it only has work to do after bind has filled the row.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R

class RecipeListHolder(parent: ViewGroup) : BaseRecyclableViewHolder(parent.inflate(R.layout.details_holder_recipe_list)) {

    /**
     * The cast throws if the layout's root view is not a LinearLayout.
     */
    val rootLayout: LinearLayout by lazy { itemView as LinearLayout }

    fun bind(recipeList: List<FeedItemTileViewModel>?, totalWidth: Int) {
        val context = itemView.context

        val recipeCardHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.base_content_padding_lr) * 2
        // For example, totalWidth 1080 with a padding of 48 gives a margin of 96 and a card width
        // of 984.
        val recipeCardWidth = totalWidth - recipeCardHorizontalMargin

        // reset view
        rootLayout.removeAllViews()

        // A null list leaves the row empty, because the views were already removed above.
        if (recipeList == null) {
            return
        }

        recipeList.forEach { rootLayout.addView(getRecipeCard(it, recipeCardWidth)) }
    }

    override fun bindItem() {
        // With no children the range is empty, so nothing runs.
        for (i in 0..rootLayout.childCount - 1) {
            val recipeCard = rootLayout.getChildAt(i)
            val feedItemTileView = recipeCard.findViewById<FeedItemTileView>(R.id.feed_item_tile_view)
            // The safe call skips any child that lacks the tile id.
            feedItemTileView?.resetImage()
        }
    }

    fun getRecipeCard(feedItemTileViewModel: FeedItemTileViewModel, recipeCardWidth: Int): View {
        val feedItemTileView = rootLayout.inflate(R.layout.list_item_feed_item) as FeedItemTileView
        feedItemTileView.layoutParams.width = recipeCardWidth
        feedItemTileView.bind(feedItemTileViewModel)
        // Set after bind, on every tile this method builds.
        feedItemTileView.setImageAspectRatio(0.75f)

        return feedItemTileView
    }
}
