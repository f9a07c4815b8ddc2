/*
 * A light summary of a shopping list: image URLs, an aggregation flag, a recipe count and an
 * optional recipe id and title, made parcelable. The secondary constructor builds a one-recipe
 * entry from a ShoppingItem. removeImageUrl changes imageUrls in place, and numberOfRecipes is
 * mutable, so holders of the same instance see both changes. writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.solrilia.kitchenstories.repository.common.model.shopping

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem

data class MiniUnifiedShoppingList(val imageUrls: MutableList<String>,
                                   val isAggregated: Boolean,
                                   var numberOfRecipes: Int,
                                   val recipeUid: String? = null,
                                   val title: String? = null) : Parcelable {
    /**
     * Starts as a single, non-aggregated recipe, so imageUrls holds only that item's image and
     * numberOfRecipes is 1.
     */
    constructor(shoppingItem: ShoppingItem) : this(
        mutableListOf(shoppingItem.recipeImageUrl),
        false,
        1,
        shoppingItem.recipeUid,
        shoppingItem.recipeTitle)

    fun getFirstImageUrl(): String? = imageUrls.firstOrNull()

    fun removeImageUrl(imageUrl: String?) {
        // A null argument is ignored, and remove drops only the first equal URL, so a duplicate
        // stays in the list.
        imageUrl?.let { imageUrls.remove(it) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(imageUrls)
        // The Boolean is stored as int 1 or 0, and CREATOR treats any nonzero value as true.
        out.writeInt(if (isAggregated) 1 else 0)
        out.writeInt(numberOfRecipes)
        out.writeString(recipeUid)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniUnifiedShoppingList> = object : Parcelable.Creator<MiniUnifiedShoppingList> {
            override fun createFromParcel(parcel: Parcel): MiniUnifiedShoppingList = MiniUnifiedShoppingList(
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())

            override fun newArray(size: Int): Array<out MiniUnifiedShoppingList?> = arrayOfNulls(size)
        }
    }
}
