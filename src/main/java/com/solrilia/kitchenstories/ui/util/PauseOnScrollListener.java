package com.solrilia.kitchenstories.ui.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.GlideHelper;
import com.bumptech.glide.RequestManager;

import timber.log.Timber;

/**
 * A wrapper on {@link RecyclerView.OnScrollListener} which pauses Glide image requests while
 * the {@link RecyclerView} is scrolled by touch ({@link RecyclerView#SCROLL_STATE_DRAGGING}),
 * flung ({@link RecyclerView#SCROLL_STATE_SETTLING}) or flung faster than a threshold,
 * and resumes them when scrolling stops.
 */
public class PauseOnScrollListener extends RecyclerView.OnScrollListener {

  private final boolean mPauseOnScroll;
  private final boolean mPauseOnFling;

  private final boolean mPauseOnFlingWithTreshold;
  private final float mFlingTreshold;

  private final RecyclerView.OnScrollListener mExternalListener;

  /**
   * 0 equals SCROLL_STATE_IDLE, the state before any scroll event arrives.
   */
  private int mCurrentScrollState = 0;

  /**
   * Tracks what this listener last asked for, not Glide's real state; it is set even when no
   * RequestManager is available.
   */
  public boolean mIsImageLoaderPaused = false;

  /**
   * @param pauseOnScroll Whether Glide pauses on touch scrolling
   * @param pauseOnFling  Whether Glide pauses on fling
   * @param flingTreshold treshold for fling event pause
   */
  public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, float flingTreshold) {
    this(pauseOnScroll, pauseOnFling, flingTreshold, null);
  }

  /**
   * @param pauseOnScroll   Whether Glide pauses on touch scrolling
   * @param pauseOnFling    Whether Glide pauses on fling
   * @param flingTreshold   treshold for fling event pause
   * @param customListener Your custom {@link RecyclerView.OnScrollListener} for
   *                        {@link RecyclerView}
   */
  public PauseOnScrollListener(final boolean pauseOnScroll, final boolean pauseOnFling, final float flingTreshold,
      final RecyclerView.OnScrollListener customListener) {
    mPauseOnScroll = pauseOnScroll;
    mPauseOnFling = pauseOnFling;
    // A threshold of 0 or below turns speed-based pausing off.
    mPauseOnFlingWithTreshold = flingTreshold > 0;
    mFlingTreshold = flingTreshold;
    mExternalListener = customListener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Speed-based pausing applies only while settling and only when plain fling pausing is off;
    // otherwise onScrollStateChanged has already paused the fling.
    if (!mPauseOnFling && mPauseOnFlingWithTreshold && mCurrentScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
      // Compares the speed |dy| in either direction; |dy| exactly equal to the threshold changes
      // nothing.
      if (Math.abs(dy) > mFlingTreshold && !mIsImageLoaderPaused) {
        pause(recyclerView.getContext());
        mIsImageLoaderPaused = true;
      } else if (Math.abs(dy) < mFlingTreshold && mIsImageLoaderPaused){
        resume(recyclerView.getContext());
        mIsImageLoaderPaused = false;
      }
    }

    if (mExternalListener != null) {
      mExternalListener.onScrolled(recyclerView, dx, dy);
    }
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    mCurrentScrollState = newState;

    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE:
        // Reaching idle always resumes, whatever the flags, ending any pause from drag, fling or
        // threshold.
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
      default:
        // ignore
    }

    // The wrapped listener is told only after the pause state is updated.
    if (mExternalListener != null) {
      mExternalListener.onScrollStateChanged(recyclerView, newState);
    }
  }

  private void pause(Context context) {
    RequestManager loader = GlideHelper.saveGetGlideWith(context);

    // The isPaused checks stop repeated scroll events from reissuing pause or resume calls and
    // logging each one.
    if (loader != null && !loader.isPaused()) {
      loader.pauseRequests();
      Timber.i("PauseOnScrollListener - paused");
    }
  }

  private void resume(Context context) {
    RequestManager loader = GlideHelper.saveGetGlideWith(context);

    if (loader != null && loader.isPaused()) {
      loader.resumeRequests();
      Timber.i("PauseOnScrollListener - resumed");
    }
  }
}
