/*
 * Holds a page of recipes plus its navigation links, decodable by Moshi with defaults for absent
 * fields and passable through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * stay in step: links first, then the recipe count, then each recipe in list order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipePage(
    val links: PageLinks = PageLinks(),
    val data: List<Recipe> = emptyList()
) : Parcelable {
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        links.writeToParcel(parcel, 0)
        // list size followed by the recipes, without per-item null markers
        parcel.writeInt(data.size)
        for (recipe in data) {
            recipe.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipePage> {
        override fun createFromParcel(parcel: Parcel): RecipePage {
            val links = PageLinks.CREATOR.createFromParcel(parcel) as PageLinks
            // An empty page writes 0, so the loop reads no recipes.
            var size = parcel.readInt()
            val data = ArrayList<Recipe>(size)
            while (size != 0) {
                data.add(Recipe.CREATOR.createFromParcel(parcel) as Recipe)
                size--
            }
            return RecipePage(
                links = links,
                data = data)
        }

        override fun newArray(size: Int): Array<RecipePage?> {
            return arrayOfNulls(size)
        }
    }
}
