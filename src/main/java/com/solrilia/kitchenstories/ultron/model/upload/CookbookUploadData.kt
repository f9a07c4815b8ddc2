package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys as written; both nullable fields default to null.
 */
@JsonClass(generateAdapter = true)
data class CookbookUploadData(
    val title: String,
    val feed_item_id: String? = null,
    val external_url: String? = null
)
