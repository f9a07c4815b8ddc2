/*
 * Holds a step's tip; each field has a default, so an empty JSON object still yields a tip.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeStepTip(
    val title: String = "",
    val description: String = "",
    val video: UltronVideo? = null
)
