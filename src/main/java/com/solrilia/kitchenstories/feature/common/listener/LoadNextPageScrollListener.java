/*
 * Scroll listener that asks a presenter for the next page when the scroll state changes near the
 * end of a list laid out by a LinearLayoutManager. It checks only on state changes, not on every
 * scrolled pixel. It reads the presenter's isPageLoading and canLoadMore before calling
 * loadNextPage, so duplicate requests are held back as long as the presenter keeps those flags
 * current.
 */
package com.solrilia.kitchenstories.feature.common.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;

import kotlin.jvm.internal.Intrinsics;

public final class LoadNextPageScrollListener extends RecyclerView.OnScrollListener {
    private final BaseRecyclerPresenterMethods presenter;
    private final int preloadThreshold;

    public LoadNextPageScrollListener(BaseRecyclerPresenterMethods presenter, int preloadThreshold) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
        this.preloadThreshold = preloadThreshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        RecyclerView.LayoutManager it = recyclerView.getLayoutManager();
        if (it != null && (it instanceof LinearLayoutManager)) {
            LinearLayoutManager linearlayoutmanager = (LinearLayoutManager) it;
            int totalItemCount = linearlayoutmanager.getItemCount();
            int lastItemIndex = linearlayoutmanager.findLastVisibleItemPosition();
            // Lists no longer than the threshold never trigger a load, and a page already loading
            // blocks another. For example, with threshold 5 and 20 items, loading starts once the
            // last visible index reaches 14.
            if (this.presenter.isPageLoading() || totalItemCount <= this.preloadThreshold) {
                return;
            }
            // Load the next page once the last item is within the threshold of the list end.
            if (lastItemIndex >= (totalItemCount - 1) - this.preloadThreshold && this.presenter.canLoadMore()) {
                this.presenter.loadNextPage();
            }
        }
    }
}
