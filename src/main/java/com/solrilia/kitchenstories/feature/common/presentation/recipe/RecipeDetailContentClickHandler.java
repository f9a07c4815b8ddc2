/*
 * Declares the callbacks that recipe detail content can trigger. Every member except onRefresh,
 * which acts directly, returns a function object. Function0 is used for actions without an
 * argument, Function1 for those carrying an Integer, Step, Tag or Video, and Function2 for
 * tracking with two property values. The nested DefaultImpls has a static body for every member,
 * each taking the handler explicitly. All of them return null, except onRefresh, which does
 * nothing.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.model.base.Tag;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public interface RecipeDetailContentClickHandler  {

    /**
     * The only member that returns nothing; it is called to act, not to obtain a callback.
     */
    void onRefresh();

    /**
     * An implementation may return null here, as the default does, so a caller has to check the
     * result before invoking it.
     */
    Function0<Unit> onCloseClick();

    Function0<Unit> onLikeClicked();

    Function0<Unit> onCookingModeClicked();

    Function0<Unit> onNoteClick();

    Function0<Unit> onRatingClicked();

    /**
     * Takes no argument, unlike onPortionSizeChanged, which receives an Integer.
     */
    Function0<Unit> onServingsIncreased();

    Function0<Unit> onCommentGalleryClicked();

    /**
     * Carries an Integer, unlike onCommentsClicked and onCommentGalleryClicked, which take no
     * argument.
     */
    Function1<Integer, Unit> onCommentImageClick();

    Function0<Unit> onCommentsClicked();

    Function0<Unit> onHomeConnectClicked();

    Function0<Unit> onGetirClicked();

    Function0<Unit> onUtensilsClick();

    Function0<Unit> onShareClicked();

    Function0<Unit> onBuyIngredientsClick();

    Function0<Unit> onRetryClick();

    /**
     * Receives the whole Step object rather than a number.
     */
    Function1<Step, Unit> onStepClick();

    Function1<Tag, Unit> onTagClick();

    Function1<Integer, Unit> onPortionSizeChanged();

    /**
     * Receives an Integer, the same shape as onCommentImageClick and onPortionSizeChanged.
     */
    Function1<Integer, Unit> onImageClick();

    /**
     * Receives the Video object, the same type that onVideoFullscreen gets.
     */
    Function1<Video, Unit> onVideoPlay();

    Function1<Video, Unit> onVideoFullscreen();

    /**
     * The only two-argument callback; both arguments are TrackPropertyValue.
     */
    Function2<TrackPropertyValue, TrackPropertyValue, Unit> onTrackEvent();

    /**
     * Static default bodies. An implementing class can forward each member to the matching method
     * here, passing itself as recipe_detail, which is rejected when null.
     */
    final class DefaultImpls {
        public static void onRefresh(RecipeDetailContentClickHandler recipe_detail) {
            // Beyond the null check this has no effect, so a handler that forwards onRefresh here
            // ignores refreshes.
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
        }

        public static Function0<Unit> onCloseClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            // Returning null leaves the close action without a callback; every other default here
            // that returns a function does the same.
            return null;
        }
        public static Function0<Unit> onLikeClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }

        public static Function0<Unit> onServingsIncreased(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onCookingModeClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onCommentGalleryClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onNoteClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onRatingClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onCommentsClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Integer, Unit> onCommentImageClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onHomeConnectClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onGetirClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onUtensilsClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onShareClicked(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onBuyIngredientsClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function0<Unit> onRetryClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Step, Unit> onStepClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Tag, Unit> onTagClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Integer, Unit> onPortionSizeChanged(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Integer, Unit> onImageClick(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Video, Unit> onVideoPlay(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
        public static Function1<Video, Unit> onVideoFullscreen(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }

        /**
         * Like the others this returns null, so no tracking callback exists unless an
         * implementation overrides onTrackEvent.
         */
        public static Function2<TrackPropertyValue, TrackPropertyValue, Unit> onTrackEvent(RecipeDetailContentClickHandler recipe_detail) {
            Intrinsics.checkNotNullParameter(recipe_detail, "this");
            return null;
        }
    }
}
