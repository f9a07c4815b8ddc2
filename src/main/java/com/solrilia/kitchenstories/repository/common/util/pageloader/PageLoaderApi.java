package com.solrilia.kitchenstories.repository.common.util.pageloader;

import com.solrilia.kitchenstories.common.model.ListResource;

import unnamed.i32;

/**
 * Contract shared by the plain and the caching page loaders.
 */
public interface PageLoaderApi<T> {
    void loadNextPage();

    boolean canLoadMore();

    void refresh();

    i32<ListResource<T>> getPageData();
}
