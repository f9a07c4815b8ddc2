/*
 * Holds a list of MiniRecipe for article content and parcels it as a count followed by each
 * recipe, which createFromParcel reads back in the same order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * Article content made of a list of [MiniRecipe] items.
 */
data class ContentRecipes(
        val recipes: List<MiniRecipe> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The count comes first so the reader knows how many recipes follow; an empty list writes
        // just 0.
        writeInt(recipes.size)
        // Each recipe writes itself with flags 0, inline in the same parcel.
        recipes.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentRecipes> = object : Parcelable.Creator<ContentRecipes> {
            override fun createFromParcel(source: Parcel): ContentRecipes = source.run {
                // The ArrayList is sized from the count, e.g. 3 gives room for three recipes
                // before the loop fills it.
                val size = readInt()
                ContentRecipes(ArrayList<MiniRecipe>(size)
                        .apply {
                            // Each recipe is rebuilt through MiniRecipe.CREATOR, consuming exactly
                            // what its writeToParcel wrote.
                            repeat(size, {
                                add(MiniRecipe.CREATOR.createFromParcel(source))
                            })
                        })
            }

            override fun newArray(size: Int): Array<ContentRecipes?> = arrayOfNulls(size)
        }
    }
}
