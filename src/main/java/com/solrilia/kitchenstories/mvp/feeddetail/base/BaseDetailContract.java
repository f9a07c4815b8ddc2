package com.solrilia.kitchenstories.mvp.feeddetail.base;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.Tag;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface BaseDetailContract {
  /**
   * View side of a detail screen: loading states, toolbar, comments, collections, links and the
   * rating and feedback dialogs.
   */
  interface BaseDetailViewMethods extends BaseContract.BaseViewMethods, FeedItemTileContract.FeedItemTileView {
    /**
     * Loading indicator.
     */
    void showLoadingIndicator();

    /**
     * Loaded data partially
     */
    void showLoadingPartially();

    /**
     * Loaded data successfully.
     */
    void showCompleteDetail();

    /**
     * Loading error info.
     */
    void showLoadingError();

    /**
     * Loading error info snackbar. Doesn't pause error loading
     */
    void showLoadingErrorAsSnackbar(@StringRes int messageRes);

    /**
     * Update toolbar menu
     */
    void updateToolbarMenu();

    /**
     * Open comments
     */
    void openComments(BaseFeedItem item);

    /**
     * Add to collection
     */
    void addToCollection(BaseFeedItem item);

    /**
     * Open native url
     *
     * @return the success state to pass to the tracking event
     */
    int openUrl(String url);

    /**
     * Show dialog to rate application.
     */
    void rateApplication();

    /**
     * Show dialog to give application feedback.
     */
    void applicationFeedback();

    /**
     * Show minimal feedback dialog.
     */
    void showFeedbackRequest();
  }

  /**
   * Presenter side of a detail screen. Like and video calls that take an item come from the tile
   * presenter contract.
   */
  interface BaseDetailPresenterMethods<V extends BaseDetailViewMethods> extends BaseContract.BasePresenterMethods<V>, FeedItemTileContract.FeedItemTilePresenter {
    /**
     * Start video rendering.
     */
    void startVideo(Video video);

    /**
     * (Re)load the detailed data.
     */
    void initDataLoading();

    /**
     * Get the string description for where the recipe is opened from
     */
    String getOpenFromTrackingName();

    /**
     * The detail page has completely loaded (no error occured)
     *
     * @return true if the content is fully loaded //TODO: Rename to isContentLoaded()?
     */
    boolean isDetailComplete();

    /**
     * true if the recipe is being loaded, false after loading (successful or not successful) has finished
     *
     * @return true if the recipe is being loaded
     */
    boolean isLoadingDetail();

    //TODO can we remove this?
    void onResume(boolean applyNewSettingsIfAvailable);

    /**
     * Share the feed item.
     */
    void share();
  }

  interface BaseSaveableDetailView {
    /**
     * Show recipe deletion confirmation dialog.
     */
    void showDeleteConfirmation();

    /**
     * Show recipe deleted from cookbook info.
     */
    void showFeedItemDeletedFromCookbookInfo();

    /**
     * Start moving to collection.
     */
    void startMove2Collection(BaseFeedItem item, String cookbookId);
  }

  /**
   * Cookbook-related presenter calls. Here like state and count take no item and refer to the
   * opened one.
   */
  interface BaseSaveableDetailPresenter {
    /**
     * Return the cookbook id or null.
     *
     * @return "saved" cookbook id only if the feed item with that id exists locally. otherwise null
     */
    @Nullable
    String getOpenedFromCookbookId();

    /**
     * Toggle like state.
     */
    boolean toggleLike();

    /**
     * Get like count.
     */
    int getLikeCount();

    /**
     * Get like state.
     *
     * @see #toggleLike()
     */
    boolean isLiked();

    /**
     * Perform premium users deletion from cookbook validation.
     */
    void deleteFromCookbookValidation();

    /**
     * Start moving to collection.
     */
    void move2Collection();

    /**
     * Check if recipe should be added to local cookbook on open, and if so, add it
     */
    void addToCollection();
  }

  interface BaseRateableDetailPresenter {
    /**
     * Rate recipe.
     */
    void rateRecipe(String rating);
  }

  interface BaseCommentableDetailPresenter {
    /**
     * Show the comments.
     */
    void showComments(String urlString);
  }

  /**
   * The tag may be null, so implementations must accept a call without one.
   */
  interface BaseTaggedDetailPresenter {
    /**
     * Open tag filter
     */
    void openTagFilter(@Nullable Tag tag);
  }

  interface BaseRecommendationDetailView {
    /**
     * Show the related feed items
     */
    void showRecommendations();

    /**
     * Error loading the related feed items
     */
    void showRecommendationsLoadedError();
  }

  /**
   * getRecommendations may return null, so callers check before using the list.
   */
  interface BaseRecommendationDetailPresenter extends FeedItemTileContract.FeedItemTilePresenter {
    /**
     * Get the related feed items
     */
    @Nullable
    List<? extends BaseFeedItem> getRecommendations();

    /**
     * Load the related feed items
     */
    void loadRecommendations();

    /**
     * User has scrolled to the item where the recommendations might be shown
     */
    void onReachedRecommendations();

    /**
     * Track click on recommended recipe from (source of the recipe and location)
     */
    void trackRecommendationClick(BaseFeedItem item);
  }

  /**
   * Steps of the single page-view tracking kept by BaseDetailPresenter. With source retention the
   * annotation is gone after compiling; at runtime these are plain ints.
   */
  @IntDef({TrackingFlag.TRACKING_FLAG_NEVER, TrackingFlag.TRACKING_FLAG_ON_DETAILS_PAGE, TrackingFlag.TRACKING_FLAG_ON_DETAILS_TILES, TrackingFlag.TRACKING_FLAG_COMPLETED})
  @Retention(RetentionPolicy.SOURCE)
  @interface TrackingFlag {
    // Start state, and the state onResume resets to when not applying new settings.
    int TRACKING_FLAG_NEVER = 0;
    // Either this or ON_DETAILS_TILES as a request moves the presenter into this state before it
    // tries to track.
    int TRACKING_FLAG_ON_DETAILS_PAGE = 1;
    // Only ever passed as a request. The presenter stores ON_DETAILS_PAGE instead, so this is
    // never a held state.
    int TRACKING_FLAG_ON_DETAILS_TILES = 2;
    // Final state: once reached, tracking requests do nothing until onResume resets the state.
    int TRACKING_FLAG_COMPLETED = 3;
  }
}
