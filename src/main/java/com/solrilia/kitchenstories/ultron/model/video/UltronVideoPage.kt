/*
 * Wraps one page of videos together with its paging links; each part defaults to empty when it is
 * missing from the JSON.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronVideoPage(
    val links: PageLinks = PageLinks(),
    val data: List<UltronVideo> = emptyList()
)
