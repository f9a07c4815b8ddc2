/*
 * Holds one recipe step that Moshi reads from JSON and that is passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field by field and in the
 * same order: text, headline, an image flag then the image, an ingredient count then the
 * ingredients, a utensil count then the utensils, bubbleTitle, bubbleText, and a video flag then
 * the video. If one side changes without the other, every later field is read from the wrong
 * position.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only text lacks a default, so text is the one property JSON must supply; the other properties
 * fall back to an empty string, null or an empty list.
 */
@JsonClass(generateAdapter = true)
data class Step(
    val text: String,
    val headline: String = "",
    val image: Image? = null,
    val ingredients: List<FeedIngredient> = emptyList(),
    val utensils: List<Utensil> = emptyList(),
    @Json(name = "bubble_front") val bubbleTitle: String = "",
    @Json(name = "bubble_back") val bubbleText: String = "",
    @Json(name = "bubble_video") val bubbleVideo: Video? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = object : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                return Step(
                    text = parcel.readString()!!,
                    headline = parcel.readString()!!,
                    image = if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
                    ingredients = mutableListOf<FeedIngredient>().apply {
                        // The count comes first, so 0 gives an empty list. A count of 2 reads
                        // exactly two FeedIngredient records back to back.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<FeedIngredient>().createFromParcel(parcel))
                        }
                    },
                    utensils = mutableListOf<Utensil>().apply {
                        // This read mirrors the utensils.size count that writeToParcel writes just
                        // before the utensil records.
                        repeat(parcel.readInt()) {
                            add(Utensil.CREATOR.createFromParcel(parcel))
                        }
                    },
                    bubbleTitle = parcel.readString()!!,
                    bubbleText = parcel.readString()!!,
                    bubbleVideo = if (parcel.readInt() != 0) Video.CREATOR.createFromParcel(parcel) else null
                )
            }
            override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
        }
    }
    /**
     * Returns 0 to report that no file descriptors are included in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        writeString(headline)
        // image is a val, so it smart-casts to non-null inside this branch.
        if (image != null) {
            writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        // The size goes before the elements so the reader knows how many times to repeat; two
        // ingredients write 2 and then two records.
        writeInt(ingredients.size)
        ingredients.forEach {
            it.writeToParcel(parcel, 0)
        }
        writeInt(utensils.size)
        utensils.forEach {
            it.writeToParcel(parcel, 0)
        }
        writeString(bubbleTitle)
        writeString(bubbleText)
        if (bubbleVideo != null) {
            writeInt(1)
            bubbleVideo.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
    }
}
