/*
 * Shared presenter logic for a feed item detail screen. It reloads data on resume, tracks a page
 * view at most once per tracking cycle, and passes likes, video starts and detail navigation to
 * FeedItemTileHelper together with the attached view. mTrackingState moves from NEVER to
 * ON_DETAILS_PAGE to COMPLETED, while subclasses decide when the page counts as trackable and how
 * to send the event. Injected preferences and user services back the like count and the feedback
 * prompt, and onUserFeedbackEvent turns feedback events into the rating or feedback dialog.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.base.event.UserFeedbackEvent;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public abstract class BaseDetailPresenter<V extends BaseDetailContract.BaseDetailViewMethods> extends BasePresenterImpl<V> implements BaseDetailContract.BaseDetailPresenterMethods<V> {
  @Inject protected KitchenPreferences mKitchenPreferences;
  @Inject protected UserService mUserService;
  @Inject protected UserContentService mUserContentService;
  /**
   * Once COMPLETED, tryTrackingPage does nothing until onResume(false) sets it back to NEVER.
   */
  private int mTrackingState = BaseDetailContract.TrackingFlag.TRACKING_FLAG_NEVER;

  @Override
  public void onResume(boolean applyNewSettingsIfAvailable) {
    initDataLoading();
    // With true the tracking state is kept, so a page already tracked is not tracked again; with
    // false it resets and the page can be tracked once more.
    if (!applyNewSettingsIfAvailable) {
      mTrackingState = BaseDetailContract.TrackingFlag.TRACKING_FLAG_NEVER;
    }
    tryTrackingPage(BaseDetailContract.TrackingFlag.TRACKING_FLAG_ON_DETAILS_PAGE);
  }

  /**
   * Check if we may track e.g. a recipe/article view, and track it once.
   *
   * @param requiredInformation the tracking intention that allows tracking to proceed
   */
  protected void tryTrackingPage(@BaseDetailContract.TrackingFlag int requiredInformation) {
    if (BaseDetailContract.TrackingFlag.TRACKING_FLAG_COMPLETED != mTrackingState) {
      // ON_DETAILS_PAGE and ON_DETAILS_TILES both lead to the same ON_DETAILS_PAGE state; NEVER or
      // COMPLETED as input leaves the state unchanged.
      if (requiredInformation == BaseDetailContract.TrackingFlag.TRACKING_FLAG_ON_DETAILS_PAGE || BaseDetailContract.TrackingFlag.TRACKING_FLAG_ON_DETAILS_TILES == requiredInformation) {
        mTrackingState = BaseDetailContract.TrackingFlag.TRACKING_FLAG_ON_DETAILS_PAGE;
      }
      // When the subclass check fails or no view is attached, the state stays ON_DETAILS_PAGE and
      // a later call retries. For example, an early call only arms the state, and a later call
      // with isTrackableDetailPageView true tracks the view and marks COMPLETED.
      if (isTrackableDetailPageView() && null != getView() && BaseDetailContract.TrackingFlag.TRACKING_FLAG_ON_DETAILS_PAGE == mTrackingState) {
        trackDetailPageView();
        mTrackingState = BaseDetailContract.TrackingFlag.TRACKING_FLAG_COMPLETED;
      }
    }
  }

  @Override
  public boolean isLoadingDetail() {
    // presenter state 1: loading
    return hasPresenterState(1);
  }

  @Override
  public void startVideo(Video recipeVideo) {
    FeedItemTileHelper.startVideo(recipeVideo, getView(), getOpenFromTrackingName());
  }

  @Override
  public boolean isLiked(BaseFeedItem feedItem) {
    return FeedItemTileHelper.isLiked(feedItem, mUserContentService);
  }

  @Override
  public int getLikeCount(@Nullable BaseFeedItem feedItem) {
    int likeCount = 0;

    if (null != feedItem) {
      // A like count of 10 becomes 11 when isLiked reports true; a null item gives 0.
      likeCount = feedItem.getLikeCount() + (isLiked(feedItem) ? 1 : 0);
    }

    return likeCount;
  }

  @Override
  public int toggleLike(BaseFeedItem feedItem) {
    int likedValue = FeedItemTileHelper.toggleLike(feedItem, getView(), mUserContentService, mUserService.isLoggedIn(), getOpenFromTrackingName());
    // Without a view there is no prompt and no menu update, but the helper's result is still
    // returned.
    if (getView() != null) {
      // 1: the feed item has just been liked
      if (likedValue == 1 && !mKitchenPreferences.needsFirstTimeFeed() && !mKitchenPreferences.getHasSeenFeedbackRequest()) {
        getView().showFeedbackRequest();
      }
      // Runs after every toggle, whatever the new value.
      getView().updateToolbarMenu();
    }
    return likedValue;
  }

  @Override
  public void startVideo(BaseFeedItem feedItem) {
    FeedItemTileHelper.startVideo(feedItem, getView(), getOpenFromTrackingName());
  }

  @Override
  public void showDetails(BaseFeedItem feedItem) {
    // Needs both an item and a view; if either is null, it only logs a warning.
    if (null != feedItem && null != getView()) {
      getView().showDetails(feedItem);
    } else {
      Timber.w("recipe or article detail view is null");
    }
  }

  /**
   * Subclass hook that sends the page-view event; tryTrackingPage calls it at most once before
   * marking COMPLETED.
   */
  protected abstract void trackDetailPageView();

  /**
   * Checked on each tryTrackingPage call; returning false postpones tracking.
   */
  protected abstract boolean isTrackableDetailPageView();

  /**
   * Event bus subscriber; when no view is attached, the event is dropped.
   */
  @Subscribe
  public void onUserFeedbackEvent(UserFeedbackEvent event) {
    if (null != getView()) {
      // type 0: positive feedback, ask for a rating
      if (event.type == 0) {
        getView().rateApplication();
      } else {
        // Any type other than 0 opens the general feedback dialog.
        getView().applicationFeedback();
      }
    }
  }
}
