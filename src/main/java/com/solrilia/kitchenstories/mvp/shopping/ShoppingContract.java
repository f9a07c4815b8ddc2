/*
 * Defines the two sides of the shopping-list detail screen. The presenter loads one shopping list,
 * tracks whether each ingredient is bought, builds ingredient labels, supplies page tracking data
 * and handles sharing. The ShoppingView it drives shows the list, an empty state or a recipe. The
 * presenter receives its view through onResume and is told of pauses through onPause.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

public class ShoppingContract {

    public interface Presenter {

        void loadShoppingList();

        void updateIngredientBoughtState(Ingredient ingredient, boolean bought);

        UnifiedShoppingList getShoppingList();

        String getCalculatedLabelFor(Ingredient ingredient);

        void onResume(@NonNull ShoppingView view);

        void onPause();

        void showRecipe();

        String getPageTrackingName();

        TrackEventBuilder addPageTrackingInformation(TrackEvent event);

        void onShare();
    }

    /**
     * ShoppingView is package-private, so only classes in this package, such as
     * ShoppingDetailsFragment, can implement it.
     */
    interface ShoppingView {

        void refreshOptionsMenu();

        void showShoppingList();

        void showEmptyState();

        void showRecipe(BaseRecipe recipeToShow);

        Context getContext();
    }
}
