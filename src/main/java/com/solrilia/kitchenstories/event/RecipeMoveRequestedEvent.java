package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

/**
 * Request to move a recipe. CookbookRecipeMovedEvent reports the finished move.
 */
public class RecipeMoveRequestedEvent {

    public final MiniRecipe mRecipe;

    public RecipeMoveRequestedEvent(MiniRecipe recipe) {
        mRecipe = recipe;
    }
}
