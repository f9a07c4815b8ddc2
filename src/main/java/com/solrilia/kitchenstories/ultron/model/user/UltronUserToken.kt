/*
 * Holds the user token from "user_token", with "is_new" defaulting to false when absent.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUserToken(
    @Json(name = "user_token")
    val userToken: String,
    @Json(name = "is_new")
    val isNew: Boolean = false
)
