/*
 * Declares the two halves of a model-view-presenter pairing for a recipe detail screen. The
 * presenter interface takes user actions, scroll milestones and formatting requests, and the view
 * interface lists what a presenter can ask the screen to show or open. Both halves extend many
 * shared detail, comment-image, tile and scroll contracts, so an implementer must also provide
 * every inherited method. Servings counts are passed as floats on both sides.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.HorizontalScrollContainerPresenterMethods;
import com.solrilia.kitchenstories.mvp.comments.base.AddCommentImageContract;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.mvp.howto.HowToBasePresenterMethods;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Step;
import com.solrilia.kitchenstories.ultron.model.recipe.Utensil;

import java.util.List;

public interface RecipeDetailContract
{

    /**
     * Combines five inherited view contracts, so a recipe screen must also act as a feed tile, a
     * comment-image host and a saveable detail view that can show recommendations.
     */
    public interface ViewMethods extends FeedItemTileContract.FeedItemTileView, AddCommentImageContract.AddCommentImageViewMethods, BaseDetailContract.BaseDetailViewMethods, BaseDetailContract.BaseRecommendationDetailView, BaseDetailContract.BaseSaveableDetailView
    {
        void updateServingsCount(float servingCount);

        void openCommentGallery(BaseRecipe baseRecipe);

        void openCommentsWithAddedImage(BaseRecipe baseRecipe, ImageInfo imageInfo);

        void showShoppingListAddedInfo(int messageId);

        void showConverter();

        void showBloggerDetailPage(String bloggerId);

        /**
         * Unlike the presenter's showServingsChooser, this variant also receives the recipe id
         * alongside the current count.
         */
        void showServingsChooser(String recipeId, float servingsCount);

        void shareRecipe(Recipe recipe, float servingCount);

        void showBubbleDialog(Step step);

        void openCommentImageAtPosition(List<CommentImageUiModel> commentImageUiModels, int index, BaseRecipe baseRecipe);

        void notifyCookingModeChanged();
    }

    /**
     * V is bounded only by BaseDetailViewMethods, while the comment-image contract is fixed to
     * ViewMethods, so the two view types are bound separately.
     */
    public interface PresenterMethods<V extends BaseDetailContract.BaseDetailViewMethods> extends FeedItemTileContract.FeedItemTilePresenter, HorizontalScrollContainerPresenterMethods, AddCommentImageContract.AddCommentImagePresenterMethods<ViewMethods>,
            BaseDetailContract.BaseCommentableDetailPresenter, BaseDetailContract.BaseDetailPresenterMethods<V>, BaseDetailContract.BaseRateableDetailPresenter, BaseDetailContract.BaseRecommendationDetailPresenter, BaseDetailContract.BaseSaveableDetailPresenter,
            BaseDetailContract.BaseTaggedDetailPresenter, HowToBasePresenterMethods
    {

        void addToShoppingList(float servingsCount);

        void openGallery();

        void showConverter();

        void trackTestimonialClick();

        void openBloggerDetail();

        /**
         * Returns a CharSequence rather than a String, so an implementation may hand back styled
         * text.
         */
        CharSequence getUtensilsConcatinated(List<Utensil> utensils);

        /**
         * The servings count is passed in with the ingredient rather than read from
         * getServingCount.
         */
        String getCalculatedLabel(FeedIngredient feedIngredient, float servingCount);

        float getServingCount();

        void showServingsChooser(float recipeServings);

        void showBubbleDialog(Step step);

        void onAuthorLinkClicked(String link);

        void activateCookingMode();

        void deactivateCookingMode();

        void onReachedSteps();

        void onReachedWineStep();

        void onReachedIngredients();

        void onReachedLastStep();

        /**
         * Queried state that activateCookingMode and deactivateCookingMode are expected to change.
         */
        boolean isCookingModeEnabled();

        String getIngredientAmountString(FeedIngredient feedIngredient);

        String getIngredientUnitString(FeedIngredient feedIngredient);

        boolean hasSeenBubbleDialog();

        BaseRecipe getBaseRecipe();

        Recipe getRecipe();

        /**
         * Takes only a position, whereas the view's method of the same name also needs the image
         * list and the recipe.
         */
        void openCommentImageAtPosition(int position);
    }
}
