/*
 * Converts Ultron and Algolia search requests into the shared SearchRequest. Query and filters are
 * copied as strings, and the index key is resolved to a SearchIndexType through findByKey.
 */
package com.solrilia.kitchenstories.repository.common.model.search;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaSearchRequest;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchRequest;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRequestMapperKt {
    public static final SearchRequest mapUltronSearchRequest(UltronSearchRequest ultronSearchRequest) {
        Intrinsics.checkNotNullParameter(ultronSearchRequest, "<this>");
        // The Ultron query and filters are passed through unchanged. Only the index string is
        // transformed, by looking it up with findByKey.
        return new SearchRequest(ultronSearchRequest.getQuery(), ultronSearchRequest.getFilters(), SearchIndexType.Companion.findByKey(ultronSearchRequest.getIndex()));
    }

    /**
     * Each absent field is replaced with an empty string before construction. SearchRequest
     * therefore always gets non-null query and filters, and findByKey gets an empty key when no
     * index is given. What that key resolves to is decided inside findByKey.
     */
    public static final SearchRequest mapAlgoliaSearchRequest(AlgoliaSearchRequest algoliaSearchRequest) {
        String queryOrEmpty;
        String filtersOrEmpty;
        String indexOrEmpty;
        Intrinsics.checkNotNullParameter(algoliaSearchRequest, "<this>");
        String query = algoliaSearchRequest.getQuery();
        String empty = "";
        if (query == null) {
            queryOrEmpty = empty;
        } else {
            queryOrEmpty = query;
        }
        String filters = algoliaSearchRequest.getFilters();
        if (filters == null) {
            filtersOrEmpty = empty;
        } else {
            filtersOrEmpty = filters;
        }
        String index = algoliaSearchRequest.getIndex();
        if (index == null) {
            indexOrEmpty = empty;
        } else {
            indexOrEmpty = index;
        }
        return new SearchRequest(queryOrEmpty, filtersOrEmpty, SearchIndexType.Companion.findByKey(indexOrEmpty));
    }
}
