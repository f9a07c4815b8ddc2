/*
 * One utensil size: a required id plus optional name, metric and imperial strings.
 */
package com.solrilia.kitchenstories.ultron.model.utensil

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUtensilSize(
    val id: String,
    val name: String? = null,
    val metric: String? = null,
    val imperial: String? = null
)
