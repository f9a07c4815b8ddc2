/*
 * Reports a loaded recipe, or through the nested error subclass that loading failed; the error
 * keeps only its string resource id, not which recipe.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;

public class RecipeLoadedEvent {

    public static class FailedRecipeLoadedEvent extends ErrorEvent {

        public FailedRecipeLoadedEvent() {
            super(R.string.error_message_load_recipe);
        }
    }

    public final UnifiedRecipe mRecipe;

    public RecipeLoadedEvent(UnifiedRecipe recipe) {
        mRecipe = recipe;
    }
}
