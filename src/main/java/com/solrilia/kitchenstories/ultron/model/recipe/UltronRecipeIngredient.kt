/*
 * A recipe ingredient as read by the generated Moshi adapter. Only name is required; id falls back
 * to an empty string and the other fields to null. The additional_information key maps to
 * additionalInformation.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeIngredient(
  val name: RemotePluralizableName,
  val id: String = "",
  val measurement: UltronRecipeIngredientMeasurement? = null,
  val characteristic: RemoteIdentifiableName? = null,
  @Json(name = "additional_information")
  val additionalInformation: RemoteIdentifiableName? = null
)
