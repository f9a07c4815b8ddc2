/*
 * Holds a recipe hit from search, with rating and timing values, and copies it to and from an
 * Android Parcel. writeToParcel and the Parcel constructor use one shared field order, so moving
 * any field in one requires the same move in the other. The nullable partners list is framed by
 * its own flag and count, while contentId and video rely on the Parcel's own null handling.
 */
package com.solrilia.kitchenstories.repo.search.model

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.video.Video

data class SearchResultItemRecipe(
  override val id: String,
  override val title: String,
  override val image: Image,
  override val slug: String,
  val recipeType: String,
  val contentId: String?,
  val likeCount: Int,
  val partners: List<PartnerTag>?,
  val video: Video?,
  val rating: Float,
  val ratingCount: Int,
  val preparationTime: Int,
  val bakingTime: Int,
  val restingTime: Int
) : SearchResultItem(id, title, image, slug), Parcelable {
  /**
   * The order here must match writeToParcel exactly, because the Parcel has no field names;
   * reading an Int where a String was written silently shifts every later value.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readParcelable<Image>(SearchResultItemRecipe::class.java.classLoader)!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readInt(),
    if (parcel.readInt() != 0) {
      val size = parcel.readInt()
      ArrayList<PartnerTag>(size).also {
        repeat(size) { _ ->
          it.add(parcel.readParcelable<PartnerTag>(SearchResultItemRecipe::class.java.classLoader)!!)
        }
      }
    } else {
      null
    },
    parcel.readParcelable(SearchResultItemRecipe::class.java.classLoader),
    parcel.readFloat(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeParcelable(image, flags)
    parcel.writeString(slug)
    parcel.writeString(recipeType)
    parcel.writeString(contentId)
    parcel.writeInt(likeCount)
    // The flag lets the reader tell a null list from an empty one, since both would otherwise
    // write nothing.
    if (partners != null) {
      parcel.writeInt(1)
      parcel.writeInt(partners.size)
      partners.forEach {
        parcel.writeParcelable(it, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeParcelable(video, flags)
    parcel.writeFloat(rating)
    parcel.writeInt(ratingCount)
    parcel.writeInt(preparationTime)
    parcel.writeInt(bakingTime)
    parcel.writeInt(restingTime)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SearchResultItemRecipe> {
    override fun createFromParcel(parcel: Parcel): SearchResultItemRecipe {
      return SearchResultItemRecipe(parcel)
    }

    override fun newArray(size: Int): Array<SearchResultItemRecipe?> {
      return arrayOfNulls(size)
    }
  }
}
