/*
 * Holds a user token and a new-user flag read from "user_token" and "is_new", with defaults when
 * missing, plus optional errors.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserToken(
        @Json(name = "user_token")
        val userToken: String = "",
        @Json(name = "is_new")
        val isNew: Boolean = false,
        override val errors: List<String>? = null
) : UltronError
