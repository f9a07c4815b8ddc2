/*
 * Stand-in for the Algolia Kotlin client's search endpoint of an index.
 */
package com.algolia.search.endpoint

import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.algolia.search.transport.RequestOptions

interface EndpointSearch {

    suspend fun search(query: Query = Query(), requestOptions: RequestOptions? = null): ResponseSearch
}
