/*
 * Shopping list for one recipe or an aggregate, with ingredients, images and servings, able to
 * count what is still unbought; a ShoppingItem converts into an unaggregated single-recipe list.
 */
package com.solrilia.kitchenstories.base.model.shopping

import com.solrilia.kitchenstories.model.sqlite.Ingredient
import com.solrilia.kitchenstories.base.model.sqlite.ShoppingItem

class UnifiedShoppingList(
        val recipeTitle: String,
        val ingredients: List<Ingredient>,
        val isAggregated: Boolean,
        private val imageUrls: List<String>,
        val numberOfRecipes: Int,
        val recipeUid: String = "",
        val recipeContentId: String = "",
        val servingsCount: Float = 1f
) {
    /**
     * Copies title, ingredients, ids and servings from the item; its private recipeServingsCount
     * is not available here.
     */
    constructor(shoppingItem: ShoppingItem) : this(
            shoppingItem.recipeTitle,
            shoppingItem.ingredients, false,
            mutableListOf(shoppingItem.recipeImageUrl), 1, shoppingItem.recipeUid, shoppingItem.recipeContentId,
            shoppingItem.servingsCount)

    /**
     * Throws when imageUrls is empty, unlike getImageUrl, which returns null.
     */
    val imageUrl
        get() = imageUrls[0]

    fun getImageUrl(index: Int) = if (index < imageUrls.size) imageUrls[index] else null

    val imageUrlCount
        get() = imageUrls.size

    fun getUncheckedIngredientsCount(): Int {
        // Counts ingredients not yet bought, e.g. 5 ingredients with 2 bought gives 3.
        return ingredients.filterNot { it.isBought }.size
    }
}
