/*
 * Cookbook record read by Moshi; id and title are required, the images default to null or empty,
 * and recipes_count fills recipesCount.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronCookbook(
    val id: String,
    val title: String,
    val image: UltronImage? = null,
    val images: List<UltronImage> = listOf(),
    @Json(name = "recipes_count")
    val recipesCount: Int = 0
)
