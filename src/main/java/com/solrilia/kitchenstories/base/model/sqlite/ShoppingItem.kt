/*
 * Holds one recipe's shopping data: ids, title, image, serving counts and ingredients.
 */
package com.solrilia.kitchenstories.base.model.sqlite

import com.solrilia.kitchenstories.model.sqlite.Ingredient

data class ShoppingItem(
    val recipeUid: String,
    val recipeContentId: String,
    val recipeTitle: String,
    val recipeImageUrl: String,
    private val recipeServingsCount: Int,
    val servingsCount: Float,
    val ingredients: List<Ingredient>
)
