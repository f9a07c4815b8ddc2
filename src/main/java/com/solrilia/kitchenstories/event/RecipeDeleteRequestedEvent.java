package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

/**
 * Request to delete a recipe. It is separate from CookbookRecipeDeletedEvent, which reports the
 * finished delete.
 */
public class RecipeDeleteRequestedEvent {

    public final MiniRecipe mRecipe;

    public RecipeDeleteRequestedEvent(MiniRecipe recipe) {
        mRecipe = recipe;
    }
}
