/*
 * Holds one block of article content, a ContentType plus whichever typed parts are set, and
 * flattens it into an Android Parcel and back. The parcel starts with the type's enum name. Each
 * of the six optional parts follows in declaration order, written as a 1 and then the part's own
 * fields, or as a lone 0 when the part is null. writeToParcel and CREATOR.createFromParcel must
 * keep exactly the same order, since a Parcel carries no field names.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class Content(val type: ContentType,
                   val headline: ContentHeadline?=null,
                   val text: ContentText?=null,
                   val quote: ContentQuote?=null,
                   val video: ContentVideo?=null,
                   @Json(name = "image_collection") val imageCollection: ContentImageCollection?=null,
                   val recipes: ContentRecipes?=null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type.name)
    // let returns the Unit from writeToParcel, which is never null, so the elvis branch that
    // writes 0 runs only when the part itself is null.
    headline?.let {
      parcel.writeInt(1)
      headline.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    text?.let {
      parcel.writeInt(1)
      text.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    quote?.let {
      parcel.writeInt(1)
      quote.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    video?.let {
      parcel.writeInt(1)
      video.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    imageCollection?.let {
      parcel.writeInt(1)
      imageCollection.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    recipes?.let {
      parcel.writeInt(1)
      recipes.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {

      override fun createFromParcel(source: Parcel): Content {
        return Content(
            ContentType.valueOf(source.readString()!!),
            if (source.readInt()!=0)ContentHeadline.CREATOR.createFromParcel(source) else null,
            if (source.readInt()!=0)ContentText.CREATOR.createFromParcel(source) else null,
            if (source.readInt()!=0)ContentQuote.CREATOR.createFromParcel(source) else null,
            if (source.readInt()!=0)ContentVideo.CREATOR.createFromParcel(source) else null,
            if (source.readInt()!=0)ContentImageCollection.CREATOR.createFromParcel(source) else null,
            if (source.readInt()!=0)ContentRecipes.CREATOR.createFromParcel(source) else null
        )
      }

      override fun newArray(size: Int): Array<Content?> {
        return arrayOfNulls(size)
      }
    }
  }
}
