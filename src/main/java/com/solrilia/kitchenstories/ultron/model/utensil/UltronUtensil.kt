package com.solrilia.kitchenstories.ultron.model.utensil

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.JsonClass

/**
 * Utensil object model
 */
@JsonClass(generateAdapter = true)
data class UltronUtensil(
    val id: String,
    val name: RemotePluralizableName,
    val characteristics: List<RemoteIdentifiableName> = emptyList(),
    val sizes: List<UltronUtensilSize> = emptyList()
)
