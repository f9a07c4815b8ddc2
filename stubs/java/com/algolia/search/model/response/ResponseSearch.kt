/*
 * Stand-in for the Algolia Kotlin client's search response: the hits (each a JSON record) and the
 * counts the app reads.
 */
package com.algolia.search.model.response

import kotlinx.serialization.json.JsonObject

data class ResponseSearch(
    val hits: List<Hit>,
    val nbHits: Int,
    val page: Int,
    val nbPages: Int,
) {
    data class Hit(val json: JsonObject)
}
