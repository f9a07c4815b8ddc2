/*
 * One page of cookbooks with its paging links; both fields default when absent.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronCookbookPage(
    val links: PageLinks = PageLinks(),
    val data: List<UltronCookbook> = listOf()
)
