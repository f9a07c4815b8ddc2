/*
 * Starts a search for a query and returns a page loader whose page data streams the results.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

public interface SuggestionSearchProviderMethods<T> {
    PageLoaderApi<T> search(String query);
}
