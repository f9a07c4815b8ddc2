/*
 * Reports a saved recipe and whether its cover image was updated too, or through the nested error
 * subclass that saving failed.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;

public class RecipeSavedEvent {
    public static class FailedRecipeSaveEvent extends ErrorEvent {

        public FailedRecipeSaveEvent() {
            super(R.string.error_message_saving_recipe);
        }
    }

    public final UnifiedRecipe mRecipe;
    /**
     * Kept apart from the recipe, so a receiver can tell a cover change from other edits to the
     * same recipe.
     */
    public final boolean mCoverImageUpdated;

    public RecipeSavedEvent(@NonNull UnifiedRecipe recipe, boolean coverImageUpdated) {

        mRecipe = recipe;
        mCoverImageUpdated = coverImageUpdated;
    }
}
