/*
 * Search parameters for a category, where any field missing from the JSON decodes as null.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.categories

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaSearchRequest(
    val filters: String? = null,
    val query: String? = null,
    val index: String? = null
)
