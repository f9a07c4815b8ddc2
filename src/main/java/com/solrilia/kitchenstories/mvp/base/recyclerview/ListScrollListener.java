/*
 * Asks the presenter for the next page when a scroll gesture changes state near the end of a list
 * laid out by a LinearLayoutManager or one of its subclasses, such as GridLayoutManager; any other
 * layout manager is ignored.
 */
package com.solrilia.kitchenstories.mvp.base.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Default Scroll Listener implementation to load the next page when the bottom is reached.
 */

public class ListScrollListener extends RecyclerView.OnScrollListener {

    private final BaseRecyclerViewContract.BaseRecyclerPresenterMethods mPresenter;
    private final int mStartOffset;

    public ListScrollListener(BaseRecyclerViewContract.BaseRecyclerPresenterMethods presenter, int startOffset) {
        this.mPresenter = presenter;
        this.mStartOffset = startOffset;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            final int totalItemCount = layoutManager.getItemCount();
            final int lastVisibleItemIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            // With 20 items and an offset of 5, loading starts once the last visible index reaches
            // 14. Lists no longer than the offset never trigger, and a load already in progress
            // blocks repeats.
            if (!mPresenter.isLoadingData() && totalItemCount > mStartOffset && lastVisibleItemIndex >= totalItemCount - 1 - mStartOffset) {
                if (mPresenter.isMoreDataAvailable()) {
                    mPresenter.loadNextPage();
                }
            }
        }
    }
}
