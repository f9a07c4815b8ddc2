package com.solrilia.kitchenstories.datasource.algolia.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails when the url key is missing, since it has no default.
 */
@Serializable
internal data class AlgoliaImage(val url: String)
