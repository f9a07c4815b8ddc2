/*
 * Shows a recipes block as a row of recipe cards and rebuilds the root layout's children on every
 * bind. Each card is inflated from list_item_feed_recipe, and its width is set from the device
 * type and orientation. Its first child, a recipe tile, receives the shared presenter and the
 * adapter position.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.model.ultron.article.ContentRecipes;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailContract;
import com.solrilia.kitchenstories.mvp.recipe.RecipeTileContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.widget.RecipeTileLayout;

public class RecipeListHolder extends RecyclerView.ViewHolder {

    // Views
    private final LinearLayout mRoot;
    /**
     * Holds the article presenter; the assignment in the constructor compiles only because that
     * presenter type is also a RecipeTilePresenter, and the tiles use it for their callbacks.
     */
    private final RecipeTileContract.RecipeTilePresenter mPresenter;

    public RecipeListHolder(LayoutInflater inflater, ViewGroup parent, ArticleDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_article_recipe_list, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        // The layout's root view must be a LinearLayout, or this cast throws ClassCastException.
        mRoot = (LinearLayout) itemView;
    }

    public void bindHolder(ContentRecipes recipes, int position) {
        // Clearing keeps a recycled holder from showing the last block's recipes; a null block, a
        // null list and null entries are all skipped.
        mRoot.removeAllViews();
        if (recipes != null && recipes.recipes != null) {
            for (int recipeIndex = 0; recipeIndex < recipes.recipes.size(); recipeIndex++) {
                MiniRecipe miniRecipe = recipes.recipes.get(recipeIndex);
                if (miniRecipe != null) {
                    mRoot.addView(getRecipeCard(miniRecipe, position));
                }
            }
        }
    }

    private View getRecipeCard(MiniRecipe miniRecipe, int position) {
        CardView card = (CardView) LayoutInflater.from(mRoot.getContext())
                .inflate(R.layout.list_item_feed_recipe, mRoot, false);

        // Adjust card width to layout
        card.getLayoutParams().width = getCardWidth();

        // Relies on the card's first child being a RecipeTileLayout; the adapter position passes
        // through so the tile knows where it sits.
        RecipeTileLayout tileLayout = (RecipeTileLayout) card.getChildAt(0);
        tileLayout.setPresenter(mPresenter);
        tileLayout.bind(miniRecipe, position);
        return card;
    }

    private int getCardWidth() {
        // Tablets: derived from article width; otherwise from screen size minus padding
        Context context = mRoot.getContext();
        // On tablets the width is three quarters of article_content_width. Otherwise it is the
        // screen height in landscape or the screen width in any other orientation, minus the
        // padding on both sides; for example, 1080 minus 2 x 48 gives 984.
        return ConfigurationUtils.isTablet(context)
                ? (int) (mRoot.getResources().getDimensionPixelSize(R.dimen.article_content_width) * 0.75)
                : (ConfigurationUtils.isLandscapeOrientation(context) ? Screen.getScreenHeight() : Screen.getScreenWidth())
                - context.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr) * 2;
    }

}
