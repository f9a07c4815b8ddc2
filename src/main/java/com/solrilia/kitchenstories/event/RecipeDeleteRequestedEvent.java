package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

/**
 * Request to delete a recipe. It is separate from CookbookRecipeDeletedEvent, which reports the
 * finished delete.
 */
public class RecipeDeleteRequestedEvent {

    public final MiniRecipe mRecipe;

    /** The oldest screens' recipe (their lists post it); mRecipe is then null, and the other way round. */
    public final com.solrilia.kitchenstories.model.UnifiedRecipe mUnifiedRecipe;

    public RecipeDeleteRequestedEvent(MiniRecipe recipe) {
        mRecipe = recipe;
        mUnifiedRecipe = null;
    }

    public RecipeDeleteRequestedEvent(com.solrilia.kitchenstories.model.UnifiedRecipe recipe) {
        mRecipe = null;
        mUnifiedRecipe = recipe;
    }
}
