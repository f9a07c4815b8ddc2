/*
 * Feed row for a recipe. It inflates the recipe card, wires the card's tile layout to the
 * presenter once, and on each bind runs the base holder's bind before the tile's own.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;
import com.solrilia.kitchenstories.mvp.base.RecipeTilePresenter;
import com.solrilia.kitchenstories.ui.widget.RecipeTileLayout;

public class RecipeViewHolder extends BaseFeedViewHolder<MiniRecipe, RecipeTilePresenter> {

    private final RecipeTileLayout mRecipeTileLayout;

    public RecipeViewHolder(ViewGroup parent, RecipeTilePresenter feedMvpPresenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_recipe, parent, false), feedMvpPresenter);
        // The inflated root must be a CardView whose first child is a RecipeTileLayout; otherwise
        // these casts throw.
        mRecipeTileLayout = (RecipeTileLayout) ((CardView) itemView).getChildAt(0);
        mRecipeTileLayout.setPresenter(feedMvpPresenter);
    }

    @Override
    public void bind(MiniRecipe item, int position) {
        super.bind(item, position);
        mRecipeTileLayout.bind(item, position);
    }
}
