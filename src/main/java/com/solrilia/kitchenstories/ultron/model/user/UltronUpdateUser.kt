/*
 * Profile update payload for Moshi; every field defaults to null, and birthday is carried as a
 * plain string, not a Date.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUpdateUser(
    val username: String? = null,
    val email: String? = null,
    val website: String? = null,
    val description: String? = null,
    val birthday: String? = null,
    val gender: GenderOption? = null
)
