/*
 * Represents a shopping-list entry that joins a recipe's title, ingredients and images, either for
 * one recipe or aggregated over several. It offers read helpers for image access and for counting
 * ingredients not yet checked off.
 */
package com.solrilia.kitchenstories.repository.common.model.shopping

import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

class UnifiedShoppingList(val recipeTitle: String,
                          val ingredients: List<SqlIngredient>,
                          val isAggregated: Boolean,
                          val imageUrls: List<String>,
                          val numberOfRecipes: Int,
                          val recipeUid: String = "",
                          val recipeContentId: String = "",
                          val scale: Float = 1f,
                          val recipeType: RecipeType = RecipeType.recipe) {

    /**
     * Maps one ShoppingItem to a non-aggregated entry for one recipe, and its servingsCount
     * becomes scale.
     */
    constructor(shoppingItem: ShoppingItem) : this(
        shoppingItem.recipeTitle,
        shoppingItem.ingredients,
        false,
        mutableListOf(shoppingItem.recipeImageUrl),
        1,
        shoppingItem.recipeUid,
        shoppingItem.recipeContentId,
        shoppingItem.servingsCount,
        shoppingItem.recipeType)

    /**
     * Throws IndexOutOfBoundsException when imageUrls is empty, unlike getImageUrl, which returns
     * null for any out-of-range index.
     */
    fun getFirstImageUrl(): String = imageUrls[0]
    fun getImageUrl(index: Int): String? = imageUrls.getOrNull(index)
    fun getImageCount(): Int = imageUrls.size

    /**
     * For example, five ingredients with two checked give 3.
     */
    fun countUncheckedIngredients(): Int = ingredients.count { !it.checked }

}
