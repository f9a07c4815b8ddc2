/*
 * Holds one page of additional ingredient info entries, each a RemoteIdentifiableName, with its
 * page links; missing fields fall back to defaults.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UltronIngredientsAdditionalInfoPage(
    val links: PageLinks = PageLinks(),
    val data: List<RemoteIdentifiableName> = emptyList()
)
