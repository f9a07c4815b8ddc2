/*
 * Reports recipes loaded for a cookbook in one of two forms: unified recipes with a
 * UnifiedCookbook, or KSRecipe objects with a KSCookbook. Each constructor fills one pair and sets
 * the other pair to null, so a receiver tells the forms apart by which fields are non-null and by
 * which isForCookbook overload matches. The nested error event keeps the id of the cookbook whose
 * load failed.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSRecipe;

import java.util.List;

public class CookbookRecipesLoadedEvent {

    public static class FailedSocialRecipesLoadedEvent extends ErrorEvent {
        private final String mCookbookId;

        public FailedSocialRecipesLoadedEvent(String cookbookId) {
            super(R.string.error_message_load_recipes);
            mCookbookId = cookbookId;
        }

        /**
         * Uses String.equals on the stored id, so a null argument yields false.
         */
        public boolean isForCookbook(@Nullable String cookbookId) {
            return mCookbookId.equals(cookbookId);
        }
    }

    public final List<UnifiedRecipe> mRecipes;
    public final UnifiedCookbook mCookbook;

    /** The oldest form (KSCookbook.getRecipes): the Parse recipes of a Parse cookbook. */
    public final List<KSRecipe> recipes;
    /**
     * Kept private and read only by isForCookbook(KSCookbook) to match the second form.
     */
    private final KSCookbook mParseCookbook;

    public CookbookRecipesLoadedEvent(List<UnifiedRecipe> recipes, @NonNull UnifiedCookbook cookbook) {
        mRecipes = recipes;
        mCookbook = cookbook;
        this.recipes = null;
        mParseCookbook = null;
    }

    public CookbookRecipesLoadedEvent(@NonNull KSCookbook cookbook, List<KSRecipe> recipes) {
        this.recipes = recipes;
        mParseCookbook = cookbook;
        mRecipes = null;
        mCookbook = null;
    }

    /** Whether this is the oldest form's event for that cookbook (same object id). */
    public boolean isForCookbook(@NonNull KSCookbook cookbook) {
        return mParseCookbook != null && mParseCookbook.getObjectId().equals(cookbook.getObjectId());
    }

    /**
     * Matches the unified form only: false for a null id or for an event built from a KSCookbook,
     * whose mCookbook is null.
     */
    public boolean isForCookbook(@Nullable String cookbookId) {
        return cookbookId != null && mCookbook != null && mCookbook.getObjectId().equals(cookbookId);
    }
}
