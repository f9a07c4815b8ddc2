/*
 * Keeps autoplaying videos in a RecyclerView feed in step with what is on screen, through a
 * presenter that owns the players. updatePlaybackStates is the core pass. It pauses the current
 * video once its view is no longer shown at the threshold of 50 passed to
 * ViewHelper.isShownOnScreen, then marks which video holder should play.
 * onPostResumeAutoPlayActivity runs that pass once after the next layout, and
 * registerScrollListener attaches a scroll listener built on the same presenter.
 * onDestroyAutoPlayActivity unbinds that listener and releases all players.
 */
package com.solrilia.kitchenstories.base.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solrilia.kitchenstories.mvp.base.autoplay.BaseVideoAutoPlayHolder;
import com.solrilia.kitchenstories.mvp.base.autoplay.VideoAutoPlayContract;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ui.util.VideoAutoPlayScrollListener;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public class VideoAutoPlayHelper {

  public static void updatePlaybackStates(RecyclerView recyclerView,
      VideoAutoPlayContract.VideoAutoPlayPresenterMethods mVideoAutoPlayPresenter, LinearLayoutManager linearLayoutManager,
      PauseOnScrollListener pauseOnScrollListener) {
    Video playingVideo = mVideoAutoPlayPresenter.getCurrentlyPlayingVideo();

    if (playingVideo != null) {
      // Video views are found by a tag equal to the video id; when no view carries that tag, this
      // step leaves the playing state alone.
      View videoView = recyclerView.findViewWithTag(playingVideo.getId());
      if (videoView != null && !ViewHelper.isShownOnScreen(videoView, 50)) {
        mVideoAutoPlayPresenter.updatePlaybackState(playingVideo, false);
      }
    }

    // While the pause listener reports image loading as paused, only the pause step above runs and
    // the holder walk is left to a later call.
    boolean isImagePaused = pauseOnScrollListener != null && pauseOnScrollListener.mIsImageLoaderPaused;
    if (!isImagePaused && mVideoAutoPlayPresenter.hasAutomaticPlayer() && linearLayoutManager != null) {
      int first = linearLayoutManager.findFirstVisibleItemPosition();
      int last = linearLayoutManager.findLastVisibleItemPosition();
      // walk the holders from bottom to top, the first one shown on screen keeps playing
      for (int i = last; i >= first - 1; i--) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
        // Non-video holders and positions with no bound holder are skipped without changing any
        // state.
        if (holder instanceof BaseVideoAutoPlayHolder) {
          BaseVideoAutoPlayHolder videoAutoPlayHolder = (BaseVideoAutoPlayHolder) holder;
          boolean isVideoDisplayed = ViewHelper.isShownOnScreen(videoAutoPlayHolder.itemView, 50);
          mVideoAutoPlayPresenter.updatePlaybackState(videoAutoPlayHolder.mVideo, isVideoDisplayed);
          if (isVideoDisplayed) {
            break;
          }
        }
      }
    }
  }

  public static void onPostResumeAutoPlayActivity(final EmptyStateRecyclerView emptyStateRecyclerView,
      final VideoAutoPlayContract.VideoAutoPlayPresenterMethods mVideoAutoPlayPresenter, final LinearLayoutManager linearLayoutManager,
      final PauseOnScrollListener pauseOnScrollListener) {
    emptyStateRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removing the listener on its first call makes this a one-shot pass after the next
        // layout, once positions and holders exist. Without the removal the pass would rerun on
        // every layout.
        emptyStateRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        updatePlaybackStates(emptyStateRecyclerView.getRecyclerView(), mVideoAutoPlayPresenter, linearLayoutManager, pauseOnScrollListener);
      }
    });
  }

  public static void onDestroyAutoPlayActivity(VideoAutoPlayContract.VideoAutoPlayPresenterMethods mVideoAutoPlayPresenter,
      VideoAutoPlayScrollListener videoAutoPlayScrollListener) {
    // The scroll listener may be null when none was registered, but the presenter must be non-null
    // because releaseAllPlayer is called on it unconditionally.
    if (videoAutoPlayScrollListener != null) {
      videoAutoPlayScrollListener.unbind();
    }
    mVideoAutoPlayPresenter.releaseAllPlayer();
  }

  public static VideoAutoPlayScrollListener registerScrollListener(RecyclerView recyclerView,
      VideoAutoPlayContract.VideoAutoPlayPresenterMethods mVideoAutoPlayPresenter, LinearLayoutManager linearLayoutManager) {
    VideoAutoPlayScrollListener videoAutoPlayScrollListener = new VideoAutoPlayScrollListener(false, false, 50.0F, mVideoAutoPlayPresenter,
        linearLayoutManager, recyclerView);
    // The returned listener is what onDestroyAutoPlayActivity expects, so callers keep it to
    // unbind it later.
    recyclerView.addOnScrollListener(videoAutoPlayScrollListener);
    return videoAutoPlayScrollListener;
  }
}
