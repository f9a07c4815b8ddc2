package com.solrilia.kitchenstories.repository.common.util;

import com.solrilia.kitchenstories.common.model.ListResource;

import unnamed.DataStream;

public interface PageLoaderApi<T> {
    void reset();

    boolean hasNextPage();

    /**
     * Pages come back as a DataStream of ListResource items of T.
     */
    DataStream<ListResource<T>> getPages();
}
