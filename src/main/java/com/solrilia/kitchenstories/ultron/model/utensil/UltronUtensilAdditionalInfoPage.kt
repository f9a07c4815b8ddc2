/*
 * Models one page of utensil extra info: page links plus a list of id-and-name entries, each
 * falling back to its default (PageLinks() or an empty list) when the JSON omits it.
 */
package com.solrilia.kitchenstories.ultron.model.utensil

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUtensilAdditionalInfoPage(
    val links: PageLinks = PageLinks(),
    val data: List<RemoteIdentifiableName> = emptyList()
)
