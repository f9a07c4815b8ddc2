/*
 * Search parameters whose fields all default, so JSON with any subset of keys decodes.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UltronSearchRequest(
    val query: String = "",
    val filters: String = "",
    val index: String = ""
)
