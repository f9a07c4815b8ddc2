/*
 * Holds one page of personalization options: the page links and the list of options, each with an
 * empty default.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronPersonalizationOptions(
    val links: PageLinks = PageLinks(),
    val data: List<UltronPersonalizationOption> = listOf()
)
