/*
 * Declares the view and presenter interfaces of the recipe detail screen, each extending its
 * recipe tile counterpart. The presenter side takes the view in onResume and offers lifecycle
 * hooks, data getters, scroll-position callbacks and user actions. The view side offers the
 * display operations a presenter can ask for, such as the servings chooser, converter,
 * recommendations, videos and dialogs.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import android.app.Activity;
import android.os.Bundle;

import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Tag;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.FeedIngredient;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Step;
import com.solrilia.kitchenstories.model.ultron.recipe.Utensil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface RecipeDetailContract {

    /**
     * Has no members and source retention, so it exists only at compile time and leaves nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterType {
    }

    /**
     * Operations the presenter calls to change what the detail screen shows or to open other
     * screens and dialogs.
     */
    interface RecipeDetailView extends RecipeTileContract.RecipeTileView {

        void showDetails(MiniRecipe recipe);

        Activity getActivity();

        void onRecipeLoaded(Recipe recipe);

        void showServingsChooser(String recipeId, int servings);

        void updateServingsCount(int servings);

        void recipeChanged(Recipe recipe);

        void showConverter();

        void showRecommendations();

        void showRecommendationsLoadedError();

        void startVideo(Video video, String openFrom);

        void showBubbleDialog(Step step);

        void startMove2Collection(Recipe recipe, String cookbookId);

        void showDeleteConfirmation();

        void showShoppingListAddedInfo(int resId);

        void invalidateOptionMenu();

        void showBloggerDetailPage(String bloggerId);
    }

    /**
     * Presenter side, called by the view for data and user actions. The view is handed over
     * through onResume, while onPause takes no argument.
     */
    interface Presenter extends RecipeTileContract.RecipeTilePresenter {

        MiniRecipe getMiniRecipe();

        Recipe getRecipe();

        void openTagFilter(Tag tag);

        void initDataLoading();

        void onPause();

        void onResume(RecipeDetailView view);

        int getHeaderImageHeight();

        void startVideo(Video video, String openFrom);

        boolean isFavorite();

        void openBloggerDetail();

        void share();

        void rateRecipe(String rate);

        void trackTestimonialClick();

        /**
         * The onReached methods report that a section of the detail list has scrolled into reach.
         */
        void onReachedSteps();

        void onReachedIngredients();

        void onReachedRecommendations();

        void onReachedSidebarEnd();

        void onReachedWineStep();

        void onSaveInstanceState(Bundle outState);

        /**
         * Several methods take an adapterPosition, the row position in the detail list that
         * triggered the call.
         */
        void showServingsChooser(int adapterPosition);

        List<Recipe> getRecommendationsForRow(int position);

        int getRecommendationsColumnCount();

        void loadRecommendations();

        void feedback();

        int getServingCount();

        void showBubbleDialog(Step step);

        void showConverter();

        ActivityData getActivityData();

        void clearDeeplink();

        int getFooterImageHeight();

        String getIngredientUnitString(FeedIngredient ingredient);

        String getIngredientAmountString(FeedIngredient ingredient);

        String getCalculatedLabel(FeedIngredient ingredient, int adapterPosition);

        CharSequence getUtensilsConcatinated(List<Utensil> utensils);

        void onReachedLastStep();

        boolean hasCookbookId();

        /**
         * Cookbook deletion has two steps: this validation call and
         * deleteFromCookbookAfterConfirmation, with showDeleteConfirmation on the view between
         * them.
         */
        void deleteFromCookbookValidation();

        void move2Collection();

        boolean toggleLikeStatus();

        void tryTrackingRecipe(int time);

        void deleteFromCookbookAfterConfirmation();

        void addToShoppingList(int adapterPosition);

        void showComments();

        boolean hasValidRecipe();

        String getRecipeImage();
    }
}
