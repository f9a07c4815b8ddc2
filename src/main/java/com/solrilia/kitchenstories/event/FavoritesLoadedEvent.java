/*
 * Reports favourite recipes loaded for a user, or through the nested error subclass a failed load.
 * The user is stored as an object id, or as the CURRENT_USER marker when built by
 * createForCurrentUser, and isFor resolves that marker at match time by asking the candidate
 * whether it is current instead of comparing ids.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.parse.RecipeWrapper;

import java.util.List;

public class FavoritesLoadedEvent {

    public static class FailedFavoritesLoadedEvent extends ErrorEvent {
        private final KSUser mUser;

        public FailedFavoritesLoadedEvent(KSUser user) {
            super(R.string.error_message_load_recipes);
            mUser = user;
        }

        /**
         * False for a null user; otherwise compares object ids.
         */
        public boolean isForUser(@Nullable KSUser user) {
            return user != null && mUser.getObjectId().equals(user.getObjectId());
        }
    }

    /**
     * Marker kept in mUserId in place of a real id; for example, a createForCurrentUser event
     * matches whichever user reports isCurrent() true, whatever its object id.
     */
    private static final String CURRENT_USER = "CURRENT_USER";
    public final List<UnifiedRecipe> mRecipes;
    private final String mUserId;

    public static FavoritesLoadedEvent createForCurrentUser(List<UnifiedRecipe> favorites) {
        return new FavoritesLoadedEvent(favorites, CURRENT_USER);
    }

    /** The current user's favourites of the oldest profile (service.social.FavoriteManager); null in the other form. */
    public final List<RecipeWrapper> favorites;

    public FavoritesLoadedEvent(List<UnifiedRecipe> favorites, String userId) {
        mRecipes = favorites;
        mUserId = userId;
        this.favorites = null;
    }

    /** The oldest form: it carries no mRecipes, and isFor matches no user, so the other form's subscribers skip it. */
    public FavoritesLoadedEvent(List<RecipeWrapper> favorites) {
        mRecipes = null;
        mUserId = "";
        this.favorites = favorites;
    }

    public boolean isFor(KSUser user) {
        return mUserId.equals(CURRENT_USER) ?
                user.isCurrent() :
                mUserId.equals(user.getObjectId());
    }
}
