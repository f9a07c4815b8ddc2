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
 * restore and a second close action.
 */
public interface PresenterMethods extends BasePresenterMethods, RecipeDetailContentClickHandler {
    /**
     * Purchase, restore and onCloseClick2 have no entry in DefaultImpls, so every implementer must
     * supply them.
     */
    void onPurchaseClick();
    void onRestoreClick();
    void onCloseClick2();

    // Every default delegates to the one of RecipeDetailContentClickHandler.
    public final static class DefaultImpls {
        /**
         * Each method here only forwards to the RecipeDetailContentClickHandler default with the
         * same presenter and adds nothing. Changing a default in that handler therefore changes it
         * here too.
         */
        public static Function0<Unit> onFavoriteClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onFavoriteClick(presenterMethods);
        }

        public static Function0<Unit> onStartCookingClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStartCookingClick(presenterMethods);
        }

        public static Function0<Unit> onDismissClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onDismissClick(presenterMethods);
        }

        public static Function0<Unit> onBookmarkClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onBookmarkClick(presenterMethods);
        }

        public static Function0<Unit> onRetryClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onRetryClick(presenterMethods);
        }

        /**
         * Handlers that work on a value declare it in the first type argument, such as Video,
         * Integer, Step or Tag. onTrackEvent is the only one that takes two TrackPropertyValue
         * arguments.
         */
        public static Function1<Video, Unit> onVideoPlayClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onVideoPlayClick(presenterMethods);
        }

        public static Function0<Unit> onAuthorClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onAuthorClick(presenterMethods);
        }

        public static Function0<Unit> onReviewsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onReviewsClick(presenterMethods);
        }

        public static Function0<Unit> onIngredientsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onIngredientsClick(presenterMethods);
        }

        public static Function1<Integer, Unit> onServingsChanged(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onServingsChanged(presenterMethods);
        }

        public static Function2<TrackPropertyValue, TrackPropertyValue, Unit> onTrackEvent(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onTrackEvent(presenterMethods);
        }

        public static Function0<Unit> onPrintClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onPrintClick(presenterMethods);
        }

        public static Function0<Unit> onCommentsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCommentsClick(presenterMethods);
        }

        public static Function0<Unit> onSaveClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onSaveClick(presenterMethods);
        }

        public static Function0<Unit> onShareClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onShareClick(presenterMethods);
        }

        public static Function0<Unit> onPinClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onPinClick(presenterMethods);
        }

        public static Function1<Step, Unit> onStepClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStepClick(presenterMethods);
        }

        public static Function1<Integer, Unit> onStepIndexChanged(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStepIndexChanged(presenterMethods);
        }

        public static Function1<Video, Unit> onVideoClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onVideoClick(presenterMethods);
        }

        public static Function1<Tag, Unit> onTagClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onTagClick(presenterMethods);
        }

        public static Function1<Integer, Unit> onImageClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onImageClick(presenterMethods);
        }

        public static Function0<Unit> onCollectionClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCollectionClick(presenterMethods);
        }

        /**
         * This is the only default that returns nothing. It runs the handler default directly
         * instead of handing back a callback.
         */
        public static void onDetailsClick(PresenterMethods presenterMethods) {
            RecipeDetailContentClickHandler.DefaultImpls.onDetailsClick(presenterMethods);
        }
    }
}
