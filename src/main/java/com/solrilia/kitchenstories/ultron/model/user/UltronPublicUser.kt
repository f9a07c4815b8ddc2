/*
 * Public profile of a user, mapped by a generated Moshi adapter; only id, type and name are
 * required, and the rest default to null when absent.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronPublicUser(
    val id: String,
    @Json(name = "new_type") val type: UserType,
    val name: String,
    @Json(name = "banner_image") val bannerImage: UltronImage? = null,
    @Json(name = "image") val userImage: UltronImage? = null,
    val website: String? = null,
    val occupation: String? = null,
    val description: String? = null
)
