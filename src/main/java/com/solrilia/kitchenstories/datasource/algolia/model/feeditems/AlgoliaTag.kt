/*
 * Describes one tag on a recipe, decoded with is_hidden mapped to isHidden.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title has a default, so every other key is required.
 */
@Serializable
data class AlgoliaTag(
        val id: String,
        val slug: String,
        val type: String,
        @SerialName("is_hidden")
        val isHidden: Boolean,
        val title: String = ""
)
