/*
 * Extends the image-pausing scroll listener so that every scroll movement and every scroll state
 * change also updates video playback. In each callback, the parent's Glide pause and resume logic
 * runs first, then VideoAutoPlayHelper.updatePlaybackStates is called with the stored recycler
 * view, presenter, layout manager and this listener. unbind drops these references and detaches
 * the listener from the recycler view.
 */
package com.solrilia.kitchenstories.ui.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.VideoAutoPlayHelper;
import com.solrilia.kitchenstories.mvp.base.autoplay.VideoAutoPlayContract;

public class VideoAutoPlayScrollListener extends PauseOnScrollListener {

  private VideoAutoPlayContract.VideoAutoPlayPresenterMethods mPresenter;
  private LinearLayoutManager mLayoutManager;
  /**
   * The helper is given this stored view, not the recyclerView argument of each callback.
   */
  private RecyclerView mRecyclerView;

  public VideoAutoPlayScrollListener(final boolean pauseOnScroll, final boolean pauseOnFling, final float flingTreshold,
      final VideoAutoPlayContract.VideoAutoPlayPresenterMethods presenter, final LinearLayoutManager layoutManager, final RecyclerView recyclerView) {
    super(pauseOnScroll, pauseOnFling, flingTreshold);
    mPresenter = presenter;
    mLayoutManager = layoutManager;
    mRecyclerView = recyclerView;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // The parent runs first, so mIsImageLoaderPaused is already current when the helper receives
    // this listener.
    super.onScrolled(recyclerView, dx, dy);
    VideoAutoPlayHelper.updatePlaybackStates(mRecyclerView, mPresenter, mLayoutManager, this);
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    VideoAutoPlayHelper.updatePlaybackStates(mRecyclerView, mPresenter, mLayoutManager, this);
  }

  /**
   * Calling this twice is harmless because of the null check; any callback still delivered
   * afterwards would pass nulls to the helper.
   */
  public void unbind() {
    mPresenter = null;
    mLayoutManager = null;
    if (mRecyclerView != null) mRecyclerView.removeOnScrollListener(this);
    mRecyclerView = null;
  }
}
