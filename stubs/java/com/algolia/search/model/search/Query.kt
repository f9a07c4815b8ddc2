/*
 * Stand-in for the Algolia Kotlin client's search query: the parameters the app sets, sent as the
 * JSON body of a query (a null parameter is left out).
 */
package com.algolia.search.model.search

import com.algolia.search.model.Attribute

data class Query(
    var query: String? = null,
    var filters: String? = null,
    var page: Int? = null,
    var hitsPerPage: Int? = null,
    var attributesToRetrieve: List<Attribute>? = null,
)
