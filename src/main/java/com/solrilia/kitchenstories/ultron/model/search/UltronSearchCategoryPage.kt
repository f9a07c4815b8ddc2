/*
 * Wraps one page of search categories with its links; a key left out of the JSON defaults to
 * PageLinks() or an empty list.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UltronSearchCategoryPage(
  override val links: PageLinks = PageLinks(),
  override val data: List<UltronSearchCategory> = listOf()
) : Page<UltronSearchCategory>
