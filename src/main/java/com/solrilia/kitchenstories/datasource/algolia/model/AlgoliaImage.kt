/*
 * Wraps a single image URL, and the url field is required when decoding.
 */
package com.solrilia.kitchenstories.datasource.algolia.model

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaImage(val url: String)
