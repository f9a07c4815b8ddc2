package com.solrilia.kitchenstories.feature.recipemanager.presentation.preview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import unnamed.bz0;
import unnamed.iq3;
import unnamed.pz0;
import unnamed.zy0;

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
        public static zy0<iq3> onFavoriteClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onFavoriteClick(presenterMethods);
        }

        public static zy0<iq3> onStartCookingClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStartCookingClick(presenterMethods);
        }

        public static zy0<iq3> onDismissClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onDismissClick(presenterMethods);
        }

        public static zy0<iq3> onBookmarkClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onBookmarkClick(presenterMethods);
        }

        public static zy0<iq3> onRetryClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onRetryClick(presenterMethods);
        }

        /**
         * Handlers that work on a value declare it in the first type argument, such as Video,
         * Integer, Step or Tag. onTrackEvent is the only one that takes two TrackPropertyValue
         * arguments.
         */
        public static bz0<Video, iq3> onVideoPlayClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onVideoPlayClick(presenterMethods);
        }

        public static zy0<iq3> onAuthorClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onAuthorClick(presenterMethods);
        }

        public static zy0<iq3> onReviewsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onReviewsClick(presenterMethods);
        }

        public static zy0<iq3> onIngredientsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onIngredientsClick(presenterMethods);
        }

        public static bz0<Integer, iq3> onServingsChanged(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onServingsChanged(presenterMethods);
        }

        public static pz0<TrackPropertyValue, TrackPropertyValue, iq3> onTrackEvent(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onTrackEvent(presenterMethods);
        }

        public static zy0<iq3> onPrintClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onPrintClick(presenterMethods);
        }

        public static zy0<iq3> onCommentsClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onCommentsClick(presenterMethods);
        }

        public static zy0<iq3> onSaveClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onSaveClick(presenterMethods);
        }

        public static zy0<iq3> onShareClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onShareClick(presenterMethods);
        }

        public static zy0<iq3> onPinClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onPinClick(presenterMethods);
        }

        public static bz0<Step, iq3> onStepClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStepClick(presenterMethods);
        }

        public static bz0<Integer, iq3> onStepIndexChanged(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onStepIndexChanged(presenterMethods);
        }

        public static bz0<Video, iq3> onVideoClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onVideoClick(presenterMethods);
        }

        public static bz0<Tag, iq3> onTagClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onTagClick(presenterMethods);
        }

        public static bz0<Integer, iq3> onImageClick(PresenterMethods presenterMethods) {
            return RecipeDetailContentClickHandler.DefaultImpls.onImageClick(presenterMethods);
        }

        public static zy0<iq3> onCollectionClick(PresenterMethods presenterMethods) {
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
