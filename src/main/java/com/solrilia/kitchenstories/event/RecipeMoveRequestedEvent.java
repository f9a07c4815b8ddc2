/*
 * Asks for a recipe to be moved, carrying it in one of two model forms. Each constructor sets
 * exactly one field and leaves the other null, so listeners must check which one is present.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

public class RecipeMoveRequestedEvent {

    public final MiniRecipe mRecipe;
    /** The oldest screens' recipe (their social recipe lists post it). */
    public final com.solrilia.kitchenstories.model.UnifiedRecipe mUnifiedRecipe;

    public RecipeMoveRequestedEvent(MiniRecipe recipe) {
        mRecipe = recipe;
        mUnifiedRecipe = null;
    }

    public RecipeMoveRequestedEvent(com.solrilia.kitchenstories.model.UnifiedRecipe recipe) {
        mRecipe = null;
        mUnifiedRecipe = recipe;
    }
}
