/*
 * One content block of an article: a required type plus optional payloads that default to null,
 * read and written by a Moshi-generated adapter; the image collection uses the JSON key
 * image_collection.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronContentItem(
        val type: UltronContentType,
        val headline: UltronContentHeadline? = null,
        val text: UltronContentText? = null,
        val quote: UltronContentQuote? = null,
        val video: UltronContentVideo? = null,
        @Json(name = "image_collection") val imageCollection: UltronContentImageCollection? = null,
        val recipes: UltronContentRecipes? = null
)
