/*
 * A page of Category results with links and optional errors. Every property has a default, so an
 * empty JSON object still yields a page.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryPage(
        override val links: PageLinks = PageLinks(),
        override val data: List<Category> = emptyList(),
        override val errors: List<String>? = null
) : Page<Category>
