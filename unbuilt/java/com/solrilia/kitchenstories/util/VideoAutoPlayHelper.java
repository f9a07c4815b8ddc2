package com.solrilia.kitchenstories.util;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.base.autoplay.BaseVideoAutoPlayHolder;
import com.solrilia.kitchenstories.mvp.base.autoplay.VideoAutoPlayContract;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ui.util.VideoAutoPlayScrollListener;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class VideoAutoPlayHelper {
    /**
     * Updates the playback states of the videoAutoPlayPresenter for the visible items of the RecyclerView
     */
    public static void updatePlaybackStates(final RecyclerView recyclerView, @NonNull final VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter, LinearLayoutManager layoutManager, PauseOnScrollListener pauseOnScrollListener) {
        // if a visible video is already currently playing and not visible any longer set the status to paused
        Video videoPlaying = videoAutoPlayPresenter.getCurrentlyPlayingVideo();
        // If the playing video's view is not found in the RecyclerView, this step leaves its state
        // unchanged.
        if (videoPlaying != null) {
            View view = recyclerView.findViewWithTag(videoPlaying.id);
            if (view != null && !ViewHelper.isShownOnScreen(view, 50)) {
                videoAutoPlayPresenter.updatePlaybackState(videoPlaying, false);
            }
        }
        // if the RecyclerView is scrolling do not start a new video
        boolean doNotStartVideo = pauseOnScrollListener != null && pauseOnScrollListener.mIsImageLoaderPaused;
        // A null layoutManager, an active scroll pause, or no automatic player skips starting any
        // video. The pause step above still runs.
        if (!doNotStartVideo && videoAutoPlayPresenter.hasAutomaticPlayer() && layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // iterate over the visible videos in reverse and set the playing status to current and paused for the remaining videos
            for (int i = lastVisiblePosition; i >= firstVisiblePosition - 1; i--) {
                // This returns null for positions without a laid-out holder, and the instanceof
                // test then skips them.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                // find the next video item to apply the auto playing logic to
                if (viewHolder instanceof BaseVideoAutoPlayHolder) {
                    BaseVideoAutoPlayHolder holder = (BaseVideoAutoPlayHolder) viewHolder;
                    boolean isPlayingCurrentVideo = ViewHelper.isShownOnScreen(holder.itemView, 50);
                    // Holders passed on the way up that are not shown enough are set to not
                    // playing.
                    videoAutoPlayPresenter.updatePlaybackState(holder.mVideo, isPlayingCurrentVideo);
                    if (isPlayingCurrentVideo) {
                        // Stopping here starts at most one video per call. Holders above it are
                        // left unchanged.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Registers a scroll listener for the passed in RecyclerView
     */
    public static VideoAutoPlayScrollListener registerScrollListener(final RecyclerView recyclerView, @NonNull final VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter, final LinearLayoutManager layoutManager) {
        // Uses the same 50 threshold as updatePlaybackStates, so scrolling and resuming agree on
        // what counts as shown.
        VideoAutoPlayScrollListener videoAutoPlayScrollListener = new VideoAutoPlayScrollListener(false, false, 50.0f, videoAutoPlayPresenter, layoutManager, recyclerView);
        recyclerView.addOnScrollListener(videoAutoPlayScrollListener);
        return videoAutoPlayScrollListener;
    }

    /**
     * Checks if any video can be started and sends updates to the videoAutoPlayPresenter
     */
    public static void onPostResumeAutoPlayActivity(final EmptyStateRecyclerView emptyStateRecyclerView, @NonNull final VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter, final LinearLayoutManager layoutManager, final PauseOnScrollListener pauseOnScrollListener) {
        // Waits for the next layout so the visible positions and views are current after resume.
        emptyStateRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the update runs only once and not on every
                // later layout.
                emptyStateRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updatePlaybackStates(emptyStateRecyclerView.getRecyclerView(), videoAutoPlayPresenter, layoutManager, pauseOnScrollListener);
            }
        });
    }

    /**
     * Unregisters the scroll listener and releases the players from the videoAutoPlayPresenter
     */
    public static void onDestroyAutoPlayActivity(@NonNull VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter, VideoAutoPlayScrollListener videoAutoPlayScrollListener) {
        if (videoAutoPlayScrollListener != null) {
            // The listener may be null if it was never registered. The players are released either
            // way.
            videoAutoPlayScrollListener.unbind();
        }
        videoAutoPlayPresenter.releaseAllPlayer();
    }
}
