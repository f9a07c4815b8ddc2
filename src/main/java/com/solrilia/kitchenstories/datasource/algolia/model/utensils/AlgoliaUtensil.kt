/*
 * Serializable model of a utensil with a string id and a pluralizable name, plus optional sizes
 * and characteristics.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.utensils

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaIdentifiableName
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPluralizableName
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so either key may be missing from the decoded input.
 */
@Serializable
data class AlgoliaUtensil(
    val id: String,
    val name: AlgoliaPluralizableName,
    val sizes: List<AlgoliaUtensilSize>? = null,
    val characteristics: List<AlgoliaIdentifiableName>? = null
)
