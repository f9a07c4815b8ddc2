/*
 * Recipe tile presenter that opens details, starts video, runs appendCounter, checks favorite
 * status, toggles favorites and adds the recipe to a collection.
 */
package com.solrilia.kitchenstories.mvp.base;

import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;

public interface RecipeTilePresenter extends TilePresenter {
    void showDetails(MiniRecipe recipe);

    void appendCounter(MiniRecipe recipe);

    void startVideo(MiniRecipe recipe);

    boolean isUserFavoriteRecipe(MiniRecipe recipe);

    boolean toggleFavoriteStatus(MiniRecipe recipe);

    boolean addRecipeToCollection(MiniRecipe recipe);
}
