/*
 * Reports the recipes loaded for a user, or through the nested error subclass a failed load for a
 * user; both match a candidate user by object id.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class UserRecipesLoadedEvent {

    public static class FailedUserRecipesLoadedEvent extends ErrorEvent {
        private final KSUser mUser;

        public FailedUserRecipesLoadedEvent(KSUser user) {
            super(R.string.error_message_load_recipes);
            mUser = user;
        }

        public boolean isForUser(@Nullable KSUser user) {
            return user != null && mUser.getObjectId().equals(user.getObjectId());
        }
    }

    public final List<UnifiedRecipe> mRecipes;
    private final KSUser mUser;

    public UserRecipesLoadedEvent(List<UnifiedRecipe> recipes, KSUser user) {
        mRecipes = recipes;
        mUser = user;
    }

    /**
     * Reads the argument's object id directly, so the argument must be non-null, unlike isForUser
     * in the error subclass, which returns false for null.
     */
    public boolean isFor(KSUser user) {
        return mUser.getObjectId().equals(user.getObjectId());
    }

}
