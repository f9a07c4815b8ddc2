/*
 * Reports one batch of recipes loaded for a user, with two paging flags, or through the nested
 * error subclass a failed load for a user. Both isFor and isForUser match a candidate by object
 * id.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class FollowingUserRecipesLoadedEvent {

    public static class FailedFollowingUserRecipesLoadedEvent extends ErrorEvent {
        private final KSUser mUser;

        public FailedFollowingUserRecipesLoadedEvent(KSUser user) {
            super(R.string.error_message_load_recipes);
            mUser = user;
        }

        public boolean isForUser(@Nullable KSUser user) {
            return user != null && mUser.getObjectId().equals(user.getObjectId());
        }
    }

    public final List<UnifiedRecipe> mRecipes;
    private final KSUser mUser;
    /**
     * Both flags are non-final, unlike the recipe list and user, so any holder of the event can
     * change them after construction.
     */
    public boolean mIsLoadedCompletely;
    public boolean mShouldAppend;

    public FollowingUserRecipesLoadedEvent(List<UnifiedRecipe> recipes, KSUser user, boolean isLoadedCompletely, boolean shouldAppend) {
        mRecipes = recipes;
        mUser = user;
        mIsLoadedCompletely = isLoadedCompletely;
        mShouldAppend = shouldAppend;
    }

    /**
     * The argument must be non-null, since its object id is read directly; isForUser in the error
     * subclass instead returns false for null.
     */
    public boolean isFor(KSUser user) {
        return mUser.getObjectId().equals(user.getObjectId());
    }

}
