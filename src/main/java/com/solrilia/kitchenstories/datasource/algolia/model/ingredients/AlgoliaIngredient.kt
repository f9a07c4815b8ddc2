/*
 * Serializable model of an ingredient with a string id, a pluralizable name and an optional list
 * of characteristics.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.ingredients

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaIdentifiableName
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPluralizableName
import kotlinx.serialization.Serializable

/**
 * Characteristics default to null, so input without that key still decodes.
 */
@Serializable
data class AlgoliaIngredient(
    val id: String,
    val name: AlgoliaPluralizableName,
    val characteristics: List<AlgoliaIdentifiableName>? = null
)
