/*
 * Wraps a Recipe as a feed-module entry with its own title and subtitle, and takes its cell image
 * from the recipe. It parcels title, subtitle, then the recipe's fields. CREATOR reads them back
 * in that same order through Recipe.CREATOR and rejects null strings.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleRecipeItem(
    override val title: String,
    override val subtitle: String = "",
    val recipe: Recipe
) : FeedModuleContentItem(title, subtitle) {
    override fun getCellImage(): Image = recipe.image

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // The recipe's fields follow the two strings directly, so createFromParcel must read them
        // with Recipe.CREATOR at this point.
        recipe.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<FeedModuleRecipeItem> {
        override fun createFromParcel(parcel: Parcel): FeedModuleRecipeItem = FeedModuleRecipeItem(
            title = requireNotNull(parcel.readString()),
            subtitle = requireNotNull(parcel.readString()),
            recipe = requireNotNull(Recipe.CREATOR.createFromParcel(parcel))
        )

        override fun newArray(size: Int): Array<FeedModuleRecipeItem?> = arrayOfNulls(size)
    }
}
