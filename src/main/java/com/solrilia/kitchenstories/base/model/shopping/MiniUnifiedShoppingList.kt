/*
 * Parcelable summary of a shopping list holding image URLs, an aggregation flag, a recipe count
 * and an optional recipe id and title, built directly or from one ShoppingItem.
 */
package com.solrilia.kitchenstories.base.model.shopping

import android.os.Parcelable
import com.solrilia.kitchenstories.base.model.sqlite.ShoppingItem
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MiniUnifiedShoppingList(
        val imageUrls: MutableList<String>,
        val isAggregated: Boolean,
        var numberOfRecipes: Int,
        val recipeUid: String? = null,
        val title: String? = null
) : PaperParcelable {
    /**
     * One item yields an unaggregated summary with its single image and a recipe count of 1.
     */
    constructor(shoppingItem: ShoppingItem) : this(mutableListOf(shoppingItem.recipeImageUrl), false, 1,
            shoppingItem.recipeUid, shoppingItem.recipeTitle)

    val imageUrl: String?
        get() = getImageUrl(0)

    /**
     * Returns null once index reaches the size, e.g. index 2 with two URLs.
     */
    fun getImageUrl(index: Int) = if (index < imageUrls.size) imageUrls[index] else null

    fun removeImageUrl(imageUrl: String?) {
        // A null argument is ignored; otherwise only the first equal URL is removed.
        imageUrl?.let { imageUrls.remove(it) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MiniUnifiedShoppingList> = PaperParcelMiniUnifiedShoppingList.CREATOR
    }
}
