package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;

import java.util.List;

public class CookbookRecipesLoadedEvent {

    /**
     * Keeps the cookbook id so receivers can ignore failures meant for other cookbooks.
     */
    public static class FailedSocialRecipesLoadedEvent extends ErrorEvent {
        private final String mCookbookId;

        public FailedSocialRecipesLoadedEvent(String cookbookId) {
            super(R.string.error_message_load_recipes);
            mCookbookId = cookbookId;
        }

        /**
         * String.equals returns false for a null argument, so a null id never matches.
         */
        public boolean isForCookbook(@Nullable String cookbookId) {
            return mCookbookId.equals(cookbookId);
        }
    }

    public final List<UnifiedRecipe> mRecipes;
    public final UnifiedCookbook mCookbook;

    public CookbookRecipesLoadedEvent(List<UnifiedRecipe> recipes, @NonNull UnifiedCookbook cookbook) {
        mRecipes = recipes;
        mCookbook = cookbook;
    }

    /**
     * A null id never matches; otherwise compares against the cookbook's object id.
     */
    public boolean isForCookbook(@Nullable String cookbookId) {
        return cookbookId != null && mCookbook.getObjectId().equals(cookbookId);
    }
}
