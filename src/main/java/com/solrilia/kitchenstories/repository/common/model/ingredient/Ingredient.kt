package com.solrilia.kitchenstories.repository.common.model.ingredient

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName

/** An ingredient as the search and the recipe editor offer it, with the characteristics it can have. */
data class Ingredient(
    val id: String,
    val name: PluralizableName,
    val characteristics: List<IdentifiableName>
)
