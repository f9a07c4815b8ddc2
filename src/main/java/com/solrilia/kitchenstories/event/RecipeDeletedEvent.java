/*
 * Reports the deleted recipe, or through the nested error subclass that deletion failed, carrying
 * only the delete-recipe string resource id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;

public class RecipeDeletedEvent {
    public static class FailedRecipeDeleteEvent extends ErrorEvent {

        public FailedRecipeDeleteEvent() {
            super(R.string.error_message_delete_recipe);
        }
    }

    public final UnifiedRecipe mRecipe;

    public RecipeDeletedEvent(UnifiedRecipe recipe) {
        mRecipe = recipe;
    }

}
