/*
 * Pairs a T payload with an optional error defaulting to null.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) 
data class UltronDataOrError<T>(
        val data: T,
        val error: UltronError? = null
)
