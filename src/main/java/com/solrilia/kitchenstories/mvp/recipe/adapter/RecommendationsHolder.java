/*
 * Shows one row of recommended recipe tiles. The constructor gets the column count from the
 * presenter and collects the row's tile containers. It keeps a tile for each slot whose overall
 * position is below six and hides the rest. bind fills those tiles with the presenter's recipes
 * for this row, or shows loading backgrounds while none are loaded. A nested holder only inflates
 * the title row.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.widget.RecipeTileLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsHolder extends RecyclerView.ViewHolder {
    private final RecipeDetailContract.Presenter mPresenter;
    private final List<RecipeTileLayout> mRecipeTiles;
    private final List<ViewGroup> mTileContainers;

    private final int mColumnCount;
    private final int mCurrentRow;

    public RecommendationsHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter, int row) {
        super(inflater.inflate(R.layout.list_item_recipe_recommendations, parent, false));
        mPresenter = presenter;
        mTileContainers = new ArrayList<>();
        // The capacity matches the six-slot limit across all rows that init enforces.
        mRecipeTiles = new ArrayList<>(6);
        mColumnCount = mPresenter.getRecommendationsColumnCount();
        mCurrentRow = row;
        init(presenter);
    }

    private void init(RecipeDetailContract.Presenter presenter) {
        ViewGroup recommendationsContainer = (ViewGroup) itemView;
        for (int i = 0; i < mColumnCount; i++) {
            ViewGroup tileContainer = (ViewGroup) recommendationsContainer.getChildAt(i);
            mTileContainers.add(tileContainer);
            // A slot's overall position is row times columns plus column; with 4 columns, row 1
            // keeps columns 0 and 1 (positions 4 and 5) and hides columns 2 and 3.
            if (mCurrentRow * mColumnCount + i < 6) {
                RecipeTileLayout recipeTile = (RecipeTileLayout) tileContainer.getChildAt(0);
                mRecipeTiles.add(recipeTile);
                recipeTile.setPresenter(presenter);
                recipeTile.setImageRatio(1.33f);
            } else {
                tileContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void bind() {
        List<Recipe> recipes = mPresenter.getRecommendationsForRow(mCurrentRow);
        if (recipes != null) {
            for (int i = 0; i < mTileContainers.size(); i++) {
                // A container shows a recipe only if this row created a tile for that column and a
                // recipe exists for it.
                if (i < mRecipeTiles.size() && i < recipes.size()) {
                    mTileContainers.get(i).setVisibility(View.VISIBLE);
                    mRecipeTiles.get(i).bind(recipes.get(i), i);
                    // On devices that are not tablets the like count text is hidden.
                    if (!ConfigurationUtils.isTablet(itemView.getContext())) {
                        mRecipeTiles.get(i).hideLikeCountText();
                    }
                } else {
                    // Spare containers collapse when the recipe count divides evenly by the column
                    // count, and otherwise stay invisible to keep their space. For example, 3
                    // columns with 2 recipes leaves the third slot INVISIBLE, while 0 recipes
                    // makes every slot GONE.
                    if (recipes.size() % mColumnCount == 0) {
                        mTileContainers.get(i).setVisibility(View.GONE);
                    } else {
                        mTileContainers.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // A null list means recommendations are not loaded yet, so each tile's image gets the
            // loading background.
            for (RecipeTileLayout tile : mRecipeTiles) {
                View imageView = ButterKnife.findById(tile, R.id.image);
                if (imageView != null) {
                    imageView.setBackgroundResource(R.drawable.loading_bg);
                }
            }
        }
    }

    public void resetImages() {
        for (RecipeTileLayout tile : mRecipeTiles) {
            tile.resetImage();
        }
    }

    public static class RecommendationsTitleHolder extends RecyclerView.ViewHolder {
        public RecommendationsTitleHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.details_recipe_recommendations_title, parent, false));
        }

    }
}
