/*
 * Ingredient data bound through a Moshi-generated adapter; id and name are required, and a missing
 * characteristics key becomes an empty list.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronIngredient(
    val id: String,
    val name: RemotePluralizableName,
    val characteristics: List<RemoteIdentifiableName> = emptyList()
)
