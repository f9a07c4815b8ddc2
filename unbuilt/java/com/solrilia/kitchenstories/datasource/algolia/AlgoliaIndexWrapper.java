package com.solrilia.kitchenstories.datasource.algolia;

import com.algolia.search.model.response.ResponseSearch;
import com.algolia.search.model.search.Query;

import kotlin.coroutines.Continuation;
import com.algolia.search.transport.RequestOptions;

public interface AlgoliaIndexWrapper {

	/**
	 * Suspend-style search: the result is delivered through the continuation, hence the Object
	 * return type.
	 */
	Object search(Query query, RequestOptions requestOptions, Continuation<? super ResponseSearch> continuation);

	final class DefaultImpls {
		// Bit 2 of the mask means requestOptions was omitted and defaults to null
		public static Object search$default(
			AlgoliaIndexWrapper wrapper, Query query, RequestOptions requestOptions,
			Continuation continuation, int mask, Object superCall
		) {
			// A non-null superCall cannot be served by this default-argument bridge and is
			// rejected.
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
			}
			return wrapper.search(query, (mask & 2) != 0 ? null : requestOptions, continuation);
		}
	}

}
