/*
 * A decoded category with id, title and icon, whose search request comes from the JSON field
 * search and stays null when absent.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.categories

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaCategory(
    val id: String,
    val title: String,
    val icon: AlgoliaImage,
    @SerialName("search") val searchRequest: AlgoliaSearchRequest? = null
)
