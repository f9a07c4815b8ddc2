/*
 * Reads a recipe's video data from the required api_content key, so input without that key fails
 * to decode.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaRecipeVideoResult(
    @SerialName("api_content") val content: AlgoliaVideoResult
)
