/*
 * Holds one utensil size decoded by kotlinx.serialization: id must be present, while missing
 * metric, imperial or name keys become null.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.utensils

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaUtensilSize(
    val id: String,
    val metric: String? = null,
    val imperial: String? = null,
    val name: String?= null
)
