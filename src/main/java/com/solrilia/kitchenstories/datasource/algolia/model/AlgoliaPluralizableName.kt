/*
 * Holds the singular name form, with an optional plural form that defaults to null.
 */
package com.solrilia.kitchenstories.datasource.algolia.model

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaPluralizableName(
    val one: String,
    val many: String? = null
)
