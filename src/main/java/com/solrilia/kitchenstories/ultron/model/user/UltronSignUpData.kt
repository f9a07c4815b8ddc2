/*
 * Sign-up payload for a generated Moshi adapter; every field is optional and defaults to null.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UltronSignUpData(
    val username: String? = null,
    val email: String? = null,
    val installation_id: String? = null,
    val password: String? = null
)
