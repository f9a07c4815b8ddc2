/*
 * Describes a recipe utensil in the shape Moshi maps, with additionalInformation read from the
 * additional_information key.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensilSize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name lacks a default, so it is the one key the generated adapter requires.
 */
@JsonClass(generateAdapter = true)
data class UltronRecipeUtensil(
    val name: RemotePluralizableName,
    val id: String = "",
    val amount: Int? = null,
    val size: UltronUtensilSize? = null,
    val characteristic: RemoteIdentifiableName? = null,
    @Json(name = "additional_information")
    val additionalInformation: RemoteIdentifiableName? = null
)
