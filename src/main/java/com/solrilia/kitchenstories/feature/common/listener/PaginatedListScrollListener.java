/*
 * Scroll listener that calls a supplied callback when the scroll state changes while a
 * LinearLayoutManager list is near its end. It keeps no loading state, so every state change
 * inside the threshold invokes the callback again, and the callback has to cope with repeated
 * calls. Lists using any other layout manager are ignored.
 */
package com.solrilia.kitchenstories.feature.common.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PaginatedListScrollListener extends RecyclerView.OnScrollListener {
    private final Function0<Unit> loadNextPage;
    private final int threshold;

    public PaginatedListScrollListener(Function0<Unit> loadNextPage, int threshold) {
        Intrinsics.checkParameterIsNotNull(loadNextPage, "loadNextPage");
        this.loadNextPage = loadNextPage;
        this.threshold = threshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager it = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (it != null) {
            int totalItemCount = it.getItemCount();
            int lastItemIndex = it.findLastVisibleItemPosition();
            // Request the next page once the last item is within the threshold of the list end.
            if (totalItemCount > this.threshold && lastItemIndex >= (totalItemCount - 1) - this.threshold) {
                this.loadNextPage.invoke();
            }
        }
    }
}
