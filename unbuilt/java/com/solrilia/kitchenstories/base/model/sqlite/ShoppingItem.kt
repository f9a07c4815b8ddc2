package com.solrilia.kitchenstories.base.model.sqlite

data class ShoppingItem(
    val recipeUid: String,
    val recipeContentId: String,
    val recipeTitle: String,
    val recipeImageUrl: String,
    private val recipeServingsCount: Int,
    val servingsCount: Float,
    val ingredients: List<Ingredient>
)
