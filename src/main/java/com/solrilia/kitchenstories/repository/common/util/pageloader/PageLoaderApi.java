package com.solrilia.kitchenstories.repository.common.util.pageloader;

import com.solrilia.kitchenstories.common.model.ListResource;

import io.reactivex.Observable;

/**
 * Contract shared by the plain and the caching page loaders.
 */
public interface PageLoaderApi<T> {
    void loadNextPage();

    boolean canLoadMore();

    void refresh();

    Observable<ListResource<T>> getPageData();

    /**
     * Stops retrying a failed page. The loaders here do not retry on their own, so there is
     * nothing to stop.
     */
    default void cancelRetry() {
    }
}
