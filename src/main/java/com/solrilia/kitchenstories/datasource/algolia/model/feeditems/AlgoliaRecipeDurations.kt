/*
 * Holds a recipe's preparation, baking and resting times, each read from a JSON key of that
 * shorter name.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so all three keys must be present.
 */
@Serializable
data class AlgoliaRecipeDurations(
        @SerialName("preparation")
        val preparationTime: Int,
        @SerialName("baking")
        val bakingTime: Int,
        @SerialName("resting")
        val restingTime: Int
)
