/*
 * Holds an id and name pair, and decoding fails if either is missing.
 */
package com.solrilia.kitchenstories.datasource.algolia.model

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaIdentifiableName(
    val id: String,
    val name: String
)
