/*
 * Builds a feed row from list_item_feed_recipe and passes the tile presenter both to the base
 * holder and to the row's RecipeTileLayout. showMenu forwards menu visibility to that layout and
 * does nothing when mTileLayout is not a RecipeTileLayout.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.mvp.feed.BaseFeedViewHolder;
import com.solrilia.kitchenstories.ui.widget.RecipeTileLayout;

public class RecipeViewHolder extends BaseFeedViewHolder<MiniRecipe, RecipeTileContract.RecipeTilePresenter> {

    public RecipeViewHolder(ViewGroup parent, RecipeTileContract.RecipeTilePresenter presenter) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_feed_recipe, parent, false), presenter);
        // Relies on the inflated root being a CardView whose first child is a RecipeTileLayout;
        // any other layout makes these casts throw ClassCastException.
        mTileLayout = (RecipeTileLayout)((CardView)itemView).getChildAt(0);
        ((RecipeTileLayout) mTileLayout).setPresenter(presenter);
    }

    public void showMenu(boolean show) {
        if (mTileLayout instanceof RecipeTileLayout) {
            ((RecipeTileLayout) mTileLayout).showMenu(show);
        }
    }
}
