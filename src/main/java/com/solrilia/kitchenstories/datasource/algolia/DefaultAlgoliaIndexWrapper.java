/*
 * Adapter that forwards searches to one Algolia Index, so callers depend on AlgoliaIndexWrapper
 * rather than on the client's Index type.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.algolia.search.model.response.ResponseSearch;
import com.algolia.search.model.search.Query;

import kotlin.coroutines.Continuation;
import com.algolia.search.client.Index;
import com.algolia.search.transport.RequestOptions;

public final class DefaultAlgoliaIndexWrapper implements AlgoliaIndexWrapper {

	private final Index index;

	public DefaultAlgoliaIndexWrapper(Index index) {
		this.index = index;
	}

	/**
	 * The query, options and continuation pass through unchanged, so the result, or a suspension,
	 * comes straight from the index.
	 */
	@Override
	public Object search(Query query, RequestOptions requestOptions, Continuation<? super ResponseSearch> continuation) {
		// A null request options value makes the index use its default.
		return index.search(query, requestOptions, continuation);
	}

}
