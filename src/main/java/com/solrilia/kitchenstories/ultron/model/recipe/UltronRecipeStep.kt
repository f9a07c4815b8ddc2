/*
 * Holds one recipe step read from JSON. Only text is required; every other field falls back to
 * null or an empty value when its key is absent.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeStep(
    val text: String,
    val image: UltronImage? = null,
    val headline: String = "",
    val ingredients: List<UltronRecipeIngredient> = emptyList(),
    val utensils: List<UltronRecipeUtensil> = emptyList(),
    val tip: UltronRecipeStepTip? = null,
    val video: UltronVideo? = null
)
