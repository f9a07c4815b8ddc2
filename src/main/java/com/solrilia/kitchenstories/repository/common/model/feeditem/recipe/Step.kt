/*
 * Holds one recipe step's text, optional image and videos, and its ingredient and utensil lists,
 * and copies it into and out of an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Before each nullable Image or
 * Video comes an Int flag of 0 for missing or 1 for present, and before each list comes its size.
 * Changing the order on one side only shifts every later read.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

data class Step(
  val text: String,
  val headline: String = "",
  val image: Image? = null,
  val ingredients: List<RecipeIngredient> = emptyList(),
  val utensils: List<RecipeUtensil> = emptyList(),
  val bubbleTitle: String = "",
  val bubbleText: String = "",
  val bubbleVideo: Video? = null,
  val stepVideo: Video? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(headline)

        // With a 0 flag nothing more is written for the image; with a 1 flag the image's own
        // parcel data follows, and createFromParcel reads it back through Image.CREATOR.
        if (image == null) out.writeInt(0) else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        // The size goes first so the reader knows how many items to read; two ingredients give the
        // Int 2, then each ingredient's data in list order.
        out.writeInt(ingredients.size)
        ingredients.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(utensils.size)
        utensils.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(bubbleTitle)
        out.writeString(bubbleText)

        // Both videos use the same flag scheme, bubbleVideo first and then stepVideo, and
        // createFromParcel reads them in that order.
        if (bubbleVideo == null) out.writeInt(0) else {
            out.writeInt(1)
            bubbleVideo.writeToParcel(out, flags)
        }

        if (stepVideo == null) out.writeInt(0) else {
            out.writeInt(1)
            stepVideo.writeToParcel(out, flags)
        }

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            // The !! fails with a NullPointerException if this slot holds a null string;
            // writeToParcel always writes the non-null property here.
            val text = parcel.readString()!!
            val headline = parcel.readString()!!
            val image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)

            val ingredientsSize = parcel.readInt()
            // The list is sized from the count read just before it, and items are added in the
            // order they were written.
            val ingredients = ArrayList<RecipeIngredient>(ingredientsSize)
            for (i in 0 until ingredientsSize) {
                // parcelableCreator from kotlinx.parcelize gets the Parcelable.Creator for
                // RecipeIngredient by its type.
                ingredients.add(parcelableCreator<RecipeIngredient>().createFromParcel(parcel))
            }

            val utensilsSize = parcel.readInt()
            val utensils = ArrayList<RecipeUtensil>(utensilsSize)
            for (i in 0 until utensilsSize) {
                utensils.add(parcelableCreator<RecipeUtensil>().createFromParcel(parcel))
            }

            val bubbleTitle = parcel.readString()!!
            val bubbleText = parcel.readString()!!

            val bubbleVideo = if (parcel.readInt() == 0) null else {
                Video.CREATOR.createFromParcel(parcel)
            }

            val stepVideo = if (parcel.readInt() == 0) null else {
                Video.CREATOR.createFromParcel(parcel)
            }

            return Step(
              text,
              headline,
              image,
              ingredients,
              utensils,
              bubbleTitle,
              bubbleText,
              bubbleVideo,
              stepVideo
            )
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }
}
