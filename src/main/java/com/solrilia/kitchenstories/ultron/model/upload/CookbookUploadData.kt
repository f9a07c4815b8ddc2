package com.solrilia.kitchenstories.ultron.model.upload

import com.solrilia.kitchenstories.ultron.model.base.UltronId
import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys as written; both nullable fields default to null.
 */
@JsonClass(generateAdapter = true)
data class CookbookUploadData(
    val title: String,
    val feed_item_id: String? = null,
    val external_url: String? = null
) {
    /**
     * The older screens' form (mvp/cookbook, feature/cookbooks' editor): a new cookbook with the
     * feed items it starts with; callers pass one at most, sent as feed_item_id.
     */
    constructor(title: String, feed_items: List<UltronId>?) : this(title, feed_items?.firstOrNull()?.id)
}
