/*
 * Contract for a recipe detail screen that adds to the comment-image and video-autoplay view
 * contracts the calls for its states (loading, content, error, empty, no ovens), its item list,
 * scrolling, toolbar, favorites, comment count and closing.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImageViewMethods;

import java.util.List;

public interface ViewMethods extends AddCommentImageViewMethods, VideoAutoPlayViewMethods {

    void setCommentCount(int count);

    void setTitleRes(int titleRes);

    void hideLoading();

    void showContent();

    /**
     * The variant without a message resource; the int overload carries the message to show.
     */
    void showErrorMessage();

    /** A loading error shown over recipe data that is still on screen. */
    void showErrorMessage(int messageRes);

    void showNoOvensFound();

    void showRecipeRemovedFromCookbook();

    void updateToolbar(UpdateToolbarState updateToolbarState);

    void showItems(List<? extends Object> list);

    void showEmptyState();

    void scrollToItem(int position);

    void updateFavoriteState();

    void refreshComments();

    void closeScreen();

    void finish();

    /**
     * Both the target visibility and whether the change should be animated are passed in one call.
     */
    void setVisibilityState(boolean visible, boolean animated);
}
