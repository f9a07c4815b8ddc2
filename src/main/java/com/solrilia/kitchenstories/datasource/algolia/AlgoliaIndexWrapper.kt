package com.solrilia.kitchenstories.datasource.algolia

import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.algolia.search.transport.RequestOptions

interface AlgoliaIndexWrapper {

    /**
     * Suspend-style search; requestOptions defaults to null when omitted.
     */
    suspend fun search(query: Query, requestOptions: RequestOptions? = null): ResponseSearch

}
