/*
 * Declares the contracts between a recipe tile and its presenter: a view can start login and, in
 * its fuller form, start adding a recipe to a collection, while the presenter reports and toggles
 * favorite state and handles video, detail and collection actions.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;

public interface RecipeTileContract {

    interface BaseRecipeTileView {
        void startLogin(int loginMode, int signUpCase);
    }

    interface RecipeTileView extends BaseRecipeTileView {
        void addToCollection(MiniRecipe miniRecipe);
    }

    interface RecipeTilePresenter {

        boolean isUserFavoriteRecipe(MiniRecipe miniRecipe);

        /**
         * Toggles Status either to favorite or not
         */
        int toggleFavoriteStatus(MiniRecipe miniRecipe);

        void startVideo(MiniRecipe miniRecipe);

        void showDetails(MiniRecipe miniRecipe);

        void addRecipeToCollection(MiniRecipe miniRecipe);
    }

}
