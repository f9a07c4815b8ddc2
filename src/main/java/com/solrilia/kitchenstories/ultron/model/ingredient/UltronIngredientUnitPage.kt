/*
 * Holds one page of ingredient units with its page links; both fields default when absent from
 * JSON.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UltronIngredientUnitPage(
    val links: PageLinks = PageLinks(),
    val data: List<UltronIngredientUnit> = emptyList()
)
