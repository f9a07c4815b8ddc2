/*
 * Content item wrapping a recipe; its image is taken from the recipe, while title and subtitle
 * default to empty.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

data class FeedModuleRecipeItem(
    override val title: String = "",
    override val subtitle: String = "",
    val recipe: Recipe
) : FeedModuleContentItem(
    title,
    subtitle,
    recipe.image
)
