/*
 * Holds a recipe header's display values; the secondary constructor derives them, showing the
 * square frame for any type but RecipeType.recipe, the placeholder when there is no image and the
 * play icon when a video exists.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

data class RecipeTopViewModel(
    val image: Image?,
    val isLoadingRecipe: Boolean,
    val showImageSquare: Boolean,
    val showPlaceholderImage: Boolean,
    val showPlayIcon: Boolean,
    val title: String
) {
    constructor(recipe: Recipe, isLoadingRecipe: Boolean = false, api: ResourceProviderApi? = null) : this(
        image = recipe.image,
        isLoadingRecipe = isLoadingRecipe,
        showImageSquare = recipe.type != RecipeType.recipe,
        showPlaceholderImage = recipe.image == null,
        showPlayIcon = recipe.video != null,
        title = if (recipe.title.isEmpty()) {
            // An empty title falls back to a resource string, or to an empty string when no api is
            // passed.
            api?.getString(R.string.v0) ?: ""
        } else {
            recipe.title
        }
    )
}
