/*
 * Holds a required video and its title, which JSON carries under the key "video_title", plus a
 * title that defaults to empty and a recipe that defaults to null.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModulePlayer(
    @Json(name = "video_title") val videoTitle: String,
    val video: UltronVideo,
    val title: String = "",
    val recipe: UltronRecipe? = null
)
