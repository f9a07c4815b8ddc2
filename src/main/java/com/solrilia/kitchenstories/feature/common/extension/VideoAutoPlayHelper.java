/*
 * Static helpers that let an activity or list screen drive video autoplay in a RecyclerView
 * through a presenter. updatePlaybackStates first stops the playing video if its row has fallen
 * below the visibility test, then scans the visible rows for one video to start.
 * registerScrollListener attaches a VideoAutoPlayScrollListener that keeps the state current while
 * scrolling, and onPostResumeAutoPlayActivity reruns the check once after the next layout pass.
 * onDestroyAutoPlayActivity is the teardown counterpart: it unbinds the registered listener and
 * releases every player.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solrilia.kitchenstories.feature.common.glide.PauseOnScrollListener;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayContract;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.BaseVideoAutoPlayHolder;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollListener;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ultron.model.video.Video;

/**
 * Holds no state; every call works only on the views, presenter and listeners passed in.
 */
public class VideoAutoPlayHelper {

    /**
     * Updates the playback states based on the visibility of the players
     */
    public static void updatePlaybackStates(RecyclerView recyclerView,
                                            VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter,
                                            LinearLayoutManager layoutManager,
                                            PauseOnScrollListener scrollListener) {
        // check for the video that should be played and pause when no longer visible
        Video currentlyPlayingVideo = videoAutoPlayPresenter.getCurrentlyPlayingVideo();
        // The playing row is found by a view tag equal to the video's id; if no view in the
        // RecyclerView carries that tag, this step changes nothing.
        if (currentlyPlayingVideo != null) {
            View itemView = recyclerView.findViewWithTag(currentlyPlayingVideo.getId());
            // Uses the same isMostlyVisible arguments as the start check below, so a row stops
            // under the same rule that would start it.
            if (itemView != null && !ViewExtensionsKt.isMostlyVisible(itemView, 50, -1)) {
                videoAutoPlayPresenter.updatePlaybackState(currentlyPlayingVideo, false);
            }
        }

        // find potential video to play
        if ((scrollListener == null || !scrollListener.mIsImageLoaderPaused)
                && videoAutoPlayPresenter.hasAutomaticPlayer() && layoutManager != null) {
            // This block runs only when the scroll listener is absent or has not paused image
            // loading, the presenter has an automatic player and a layout manager is given.
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            // The comparison runs before each decrement, so the first pass handles the last
            // visible position and the scan moves upward toward the first.
            for (int i = lastCompletelyVisibleItemPosition + 1;
                 i-- >= firstCompletelyVisibleItemPosition; ) {
                // Rows that are not BaseVideoAutoPlayHolder, or have no bound holder, are skipped
                // without touching the presenter.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof BaseVideoAutoPlayHolder) {
                    BaseVideoAutoPlayHolder autoPlayHolder = (BaseVideoAutoPlayHolder) viewHolder;
                    boolean onScreen = ViewExtensionsKt.isMostlyVisible(autoPlayHolder.itemView, 50, -1);
                    videoAutoPlayPresenter.updatePlaybackState(autoPlayHolder.getVideo(), onScreen);
                    // The first mostly visible video found from the bottom is started and the scan
                    // stops; video rows below it were already told to stop, rows above it are left
                    // as they are.
                    if (onScreen) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the listener with fixed arguments (false, false, 50f) and adds it to the
     * RecyclerView; the caller should keep the returned listener and later pass it to
     * onDestroyAutoPlayActivity so it can be unbound.
     */
    public static VideoAutoPlayScrollListener registerScrollListener(RecyclerView recyclerView,
                                                                     VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter,
                                                                     LinearLayoutManager linearLayoutManager) {
        VideoAutoPlayScrollListener videoAutoPlayScrollListener = new VideoAutoPlayScrollListener(false, false,
                50f,
                videoAutoPlayPresenter,
                linearLayoutManager,
                recyclerView);
        recyclerView.addOnScrollListener(videoAutoPlayScrollListener);
        return videoAutoPlayScrollListener;
    }

    /**
     * Defers the playback check until the next global layout, when rows have their positions, and
     * uses the inner RecyclerView of the EmptyStateRecyclerView.
     */
    public static void onPostResumeAutoPlayActivity(final EmptyStateRecyclerView emptyStateRecyclerView,
                                                    final VideoAutoPlayContract.VideoAutoPlayPresenterMethods presenter,
                                                    final LinearLayoutManager layoutManager,
                                                    final PauseOnScrollListener scrollListener) {
        // recheck the videos play state that should be played
        emptyStateRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener first makes it one-shot; without this every later layout
                // pass would rerun the playback check.
                emptyStateRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                VideoAutoPlayHelper.updatePlaybackStates(emptyStateRecyclerView.getRecyclerView(),
                        presenter,
                        layoutManager,
                        scrollListener);
            }
        });
    }

    /**
     * A null listener is allowed and just skipped, but the presenter must be non-null because
     * releaseAllPlayer is always called.
     */
    public static void onDestroyAutoPlayActivity(VideoAutoPlayContract.VideoAutoPlayPresenterMethods videoAutoPlayPresenter,
                                                 VideoAutoPlayScrollListener videoAutoPlayScrollListener) {
        if (videoAutoPlayScrollListener != null) {
            videoAutoPlayScrollListener.unbind();
        }
        videoAutoPlayPresenter.releaseAllPlayer();
    }
}
