/*
 * One page of recipes together with its page links; each field falls back to an empty PageLinks or
 * an empty list.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UltronRecipePage(
  public val links: PageLinks = PageLinks(),
  public val data: List<UltronRecipe> = emptyList()
)
