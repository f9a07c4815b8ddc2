/*
 * Carries a recipe and the servings count currently entered for it in one immutable message; both
 * fields are set once in the constructor.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.UnifiedRecipe;

public class AddToShoppingListEvent {

    public final UnifiedRecipe mRecipe;
    public final int mCurrentInputServingsCount;

    public AddToShoppingListEvent(UnifiedRecipe recipe, int currentInputServingsCount) {
        mRecipe = recipe;
        mCurrentInputServingsCount = currentInputServingsCount;
    }
}
