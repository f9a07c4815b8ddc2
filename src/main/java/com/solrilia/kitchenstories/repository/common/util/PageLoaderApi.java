/*
 * Declares a paged loader for T items: reset it, check for a further page, and observe the pages.
 */
package com.solrilia.kitchenstories.repository.common.util;

import com.solrilia.kitchenstories.common.model.ListResource;

import io.reactivex.Observable;

public interface PageLoaderApi<T> {
    void reset();

    boolean hasNextPage();

    Observable<ListResource<T>> getPages();
}
