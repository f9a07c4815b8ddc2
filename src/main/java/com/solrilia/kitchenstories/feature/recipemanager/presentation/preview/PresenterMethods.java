/*
 * Each static method in DefaultImpls takes the presenter as an explicit argument and hands it to
 * the matching static in RecipeDetailContentClickHandler.DefaultImpls, so a Java implementer can
 * override one click handler and still reach the inherited default for every other one by calling
 * these with itself. All of them except onRefresh return a Kotlin function object instead of
 * acting, so the view can hold that callback and invoke it later. Nothing here stores state; each
 * call asks the inherited default again.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.preview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Contract for the recipe preview presenter: every recipe detail click handler, plus purchase,
 * restore and a retry of the recipe load.
 */
public interface PresenterMethods extends BasePresenterMethods, RecipeDetailContentClickHandler {
    /**
     * Purchase, restore and retryLoadingRecipe have no entry in DefaultImpls, so every implementer must
     * supply them.
     */
    void onPurchaseClick();
    void onRestoreClick();
    /**
     * Separate from the inherited onRetryClick, which hands back a callback; this one acts at once
     * and returns nothing.
     */
    void retryLoadingRecipe();

    // Every default delegates to the one of RecipeDetailContentClickHandler.
    public final static class DefaultImpls {
        /**
         * Unlike the other defaults this one returns void: it runs the inherited refresh right
         * away instead of handing back a callback.
         */
        public static void onRefresh(PresenterMethods presenterMethods) {
            RecipeDetailContentClickHandler.DefaultImpls.onRefresh(presenterMethods);
        }

        /**
         * Returns a no-argument callback rather than closing anything itself, so the caller
         * decides when to invoke it; nothing is cached between calls.
         */
        public static Function0<Unit> onCloseClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCloseClick(presenterMethods);
        }

        public static Function0<Unit> onLikeClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onLikeClicked(presenterMethods);
        }

        public static Function0<Unit> onServingsIncreased(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onServingsIncreased(presenterMethods);
        }

        public static Function0<Unit> onCookingModeClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCookingModeClicked(presenterMethods);
        }

        public static Function0<Unit> onCommentGalleryClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCommentGalleryClicked(presenterMethods);
        }

        public static Function0<Unit> onNoteClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onNoteClick(presenterMethods);
        }

        public static Function0<Unit> onRatingClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onRatingClicked(presenterMethods);
        }

        public static Function0<Unit> onCommentsClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCommentsClicked(presenterMethods);
        }

        /**
         * The callback takes one Integer, and what that value means is set by the inherited
         * default, not here.
         */
        public static Function1<Integer, Unit> onCommentImageClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCommentImageClick(presenterMethods);
        }

        public static Function0<Unit> onHomeConnectClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onHomeConnectClicked(presenterMethods);
        }

        public static Function0<Unit> onGetirClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onGetirClicked(presenterMethods);
        }

        public static Function0<Unit> onUtensilsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onUtensilsClick(presenterMethods);
        }

        public static Function0<Unit> onShareClicked(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onShareClicked(presenterMethods);
        }

        public static Function0<Unit> onBuyIngredientsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onBuyIngredientsClick(presenterMethods);
        }

        public static Function0<Unit> onRetryClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onRetryClick(presenterMethods);
        }

        /**
         * From here down most callbacks take the model object the user acted on, such as a Step or
         * a Tag, as their single argument.
         */
        public static Function1<Step, Unit> onStepClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStepClick(presenterMethods);
        }

        public static Function1<Tag, Unit> onTagClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onTagClick(presenterMethods);
        }

        /**
         * An override has to keep the Function1<Integer, Unit> shape so the view can pass the new
         * value into the callback.
         */
        public static Function1<Integer, Unit> onPortionSizeChanged(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onPortionSizeChanged(presenterMethods);
        }

        public static Function1<Integer, Unit> onImageClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onImageClick(presenterMethods);
        }

        /**
         * Receives the Video to act on; onVideoFullscreen below has the same shape but its own
         * inherited default.
         */
        public static Function1<Video, Unit> onVideoPlay(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onVideoPlay(presenterMethods);
        }

        public static Function1<Video, Unit> onVideoFullscreen(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onVideoFullscreen(presenterMethods);
        }

        /**
         * The only two-argument callback here: it takes a pair of TrackPropertyValue values and
         * returns Unit.
         */
        public static Function2<TrackPropertyValue, TrackPropertyValue, Unit> onTrackEvent(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onTrackEvent(presenterMethods);
        }
    }
}
