/*
 * Shared logic for recipe tiles: checking and toggling a recipe's like state through the passed-in
 * user content service, and adding a recipe to a collection. Logged-out users are sent to the
 * login screen with a message fitting the action instead. The helpers keep no state of their own,
 * and callers supply the view, service and login flag on each call.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeTileContract;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RecipeTileHelper {

    public static boolean isUserFavoriteRecipe(MiniRecipe recipe, UserContentService userContentService) {
        return recipe != null && userContentService != null && userContentService.isLikedRecipe(recipe);
    }

    public static int toggleFavoriteStatus(MiniRecipe recipe, RecipeTileContract.BaseRecipeTileView view,
                                           UserContentService userContentService, boolean isLoggedIn, String openFrom) {

        // Result codes: 10 means nothing changed (null input or logged out), 0 means a like was
        // removed, 1 means one was added.
        int returnEvent = 10;

        if (recipe == null || view == null) {
            Timber.w("recipe or view is null for togglingFavoriteStatus");
            return returnEvent;
        }

        if (isLoggedIn) {
            // The current like state is read first, so calling this twice in a row adds and then
            // removes the like.
            if (userContentService.isLikedRecipe(recipe)) {
                userContentService.deleteLike(recipe);
                returnEvent = 0;
            } else {
                userContentService.saveLike(recipe);
                returnEvent = 1;
            }

            // The action is taken from the result code, so 1 gives ADD_FAVORITE and 0 gives
            // REMOVE_FAVORITE. It is only tracked when a change was made.
            TrackEvent.event("LIKE_RECIPE_BUTTON")
                    .addRecipe(recipe)
                    .add("OPEN_FROM", openFrom)
                    .add("ACTION", (returnEvent == 1) ?
                            "ADD_FAVORITE" : "REMOVE_FAVORITE")
                    .post();

        } else {
            // No like is changed for a logged-out user, and the result stays 10.
            view.startLogin(LoginActivity.LOGIN_MODE, R.string.sign_in_message_like_recipe);
        }

        return returnEvent;
    }

    public static void addRecipeToCollection(MiniRecipe recipe, RecipeTileContract.RecipeTileView view, boolean isLoggedIn) {
        if (view == null) {
            Timber.w("view is null in addRecipeToCollection");
            return;
        }

        if (recipe == null) {
            // Unlike a null view, which only logs, a null recipe posts an ErrorEvent on the
            // default bus so the save-to-cookbook error message can be shown.
            EventBus.getDefault().post(new ErrorEvent(R.string.error_message_save_to_cookbook));
            Timber.w("recipe is null for adding to collection");
            return;
        }

        if (isLoggedIn) {
            view.addToCollection(recipe);
        } else {
            view.startLogin(LoginActivity.LOGIN_MODE, R.string.sign_in_message_add_to_collection);
        }
    }
}
