/*
 * Pauses and resumes Glide image requests while a RecyclerView scrolls, so images load only once
 * scrolling slows or stops. onScrollStateChanged records the scroll state and, depending on the
 * flags, pauses on drag or fling; it calls resume whenever the list becomes idle. onScrolled reads
 * that state to pause or resume during a fling by speed when a threshold is set. Both methods pass
 * each event on to the optional external listener after their own work. pause and resume skip the
 * Glide call when no request manager is available or it is already in the wanted state.
 */
package com.solrilia.kitchenstories.feature.common.glide;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import timber.log.Timber;

public class PauseOnScrollListener extends RecyclerView.OnScrollListener {

    public final boolean mPauseOnScroll;
    public final boolean mPauseOnFling;
    public final RecyclerView.OnScrollListener mExternalListener;
    /**
     * True for any positive threshold: 0 or a negative value turns speed-based fling pausing off,
     * while 40 turns it on.
     */
    public final boolean mPauseOnFlingWithTreshold;
    public final float mFlingThreshold;

    /**
     * Last state from onScrollStateChanged; onScrolled reads it to know whether a fling is
     * settling.
     */
    public int mCurrentScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Whether this listener has marked Glide as paused; onScrolled checks it so it does not pause
     * or resume again on every frame.
     */
    public boolean mIsImageLoaderPaused = false;

    /**
     * Same as the full constructor, with no external listener.
     */
    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, float flingThreshold) {
        this(pauseOnScroll, pauseOnFling, flingThreshold, null);
    }

    /**
     * @param pauseOnScroll        Whether Glide requests are paused during touch scrolling
     * @param pauseOnFling         Whether Glide requests are paused during fling
     * @param flingThreshold       Set the treshhold to pause/resume on fling, so it depends on the scrolling/flinging speed
     * @param customListener       Optional {@link RecyclerView.OnScrollListener} that receives all scroll events too
     */
    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, float flingThreshold,
                                 RecyclerView.OnScrollListener customListener) {
        mPauseOnScroll = pauseOnScroll;
        mPauseOnFling = pauseOnFling;
        mPauseOnFlingWithTreshold = flingThreshold > 0;
        mFlingThreshold = flingThreshold;
        mExternalListener = customListener;
    }

    /**
     * Speed-based pausing runs only while settling, only when pause-on-fling is off (that mode
     * pauses for the whole fling) and only when a threshold is set; it measures vertical dy alone.
     * With a threshold of 40, a frame with dy -60 pauses, a later frame with dy 25 resumes, and dy
     * of exactly 40 changes nothing.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!mPauseOnFling && mPauseOnFlingWithTreshold && mCurrentScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (Math.abs(dy) > mFlingThreshold && !mIsImageLoaderPaused) {
                pause(recyclerView.getContext());
                mIsImageLoaderPaused = true;
            } else if ((Math.abs(dy) < mFlingThreshold && mIsImageLoaderPaused)) {
                resume(recyclerView.getContext());
                mIsImageLoaderPaused = false;
            }
        }
        if (mExternalListener != null) {
            mExternalListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        mCurrentScrollState = scrollState;

        // Idle resumes whatever the flags are, which also undoes a pause made by the speed check
        // in onScrolled.
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                resume(recyclerView.getContext());
                mIsImageLoaderPaused = false;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (mPauseOnScroll) {
                    pause(recyclerView.getContext());
                    mIsImageLoaderPaused = true;
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (mPauseOnFling) {
                    pause(recyclerView.getContext());
                    mIsImageLoaderPaused = true;
                }
                break;
        }
        if (mExternalListener != null) {
            mExternalListener.onScrollStateChanged(recyclerView, scrollState);
        }
    }

    /**
     * Looks up the request manager from the context on each call, and nothing is paused when
     * GlideHelper returns null. The isPaused check stops repeated calls from pausing or logging
     * twice.
     */
    public final void pause(Context context) {
        RequestManager requestManager = GlideHelper.saveGetGlideWith(context);
        if (requestManager != null && !requestManager.isPaused()) {
            requestManager.pauseRequests();
            Timber.i("PauseOnScrollListener - paused");
        }
    }

    /**
     * Mirrors pause: resumes and logs only when the manager exists and is currently paused.
     */
    public final void resume(Context context) {
        RequestManager requestManager = GlideHelper.saveGetGlideWith(context);
        if (requestManager != null && requestManager.isPaused()) {
            requestManager.resumeRequests();
            Timber.i("PauseOnScrollListener - resumed");
        }
    }
}
