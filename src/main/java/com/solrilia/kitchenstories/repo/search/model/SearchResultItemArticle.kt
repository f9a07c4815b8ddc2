/*
 * Holds an article hit from search and copies it to and from an Android Parcel. writeToParcel
 * writes the fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must always change together. The nullable partners list
 * is framed by its own presence flag and count, while contentId and video rely on the Parcel's own
 * null handling.
 */
package com.solrilia.kitchenstories.repo.search.model

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.user.User
import com.solrilia.kitchenstories.ultron.model.video.Video

data class SearchResultItemArticle(
  override val id: String,
  override val title: String,
  override val image: Image,
  override val slug: String,
  val contentId: String?,
  val likeCount: Int,
  val partners: List<PartnerTag>?,
  val subtitle: String,
  val author: User,
  val video: Video?
) : SearchResultItem(id, title, image, slug), Parcelable {
  /**
   * Reads values in the exact order writeToParcel writes them; each !! throws if a required value
   * comes back null, as happens when the reads drift out of step with the writes.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readParcelable<Image>(SearchResultItemArticle::class.java.classLoader)!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readInt(),
    if (parcel.readInt() != 0) {
      val size = parcel.readInt()
      ArrayList<PartnerTag>(size).also {
        repeat(size) { _ ->
          it.add(parcel.readParcelable<PartnerTag>(SearchResultItemArticle::class.java.classLoader)!!)
        }
      }
    } else {
      null
    },
    parcel.readString()!!,
    parcel.readParcelable<User>(SearchResultItemArticle::class.java.classLoader)!!,
    parcel.readParcelable(SearchResultItemArticle::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeParcelable(image, flags)
    parcel.writeString(slug)
    parcel.writeString(contentId)
    parcel.writeInt(likeCount)
    // Writes the presence flag and count that the constructor's branch expects, so partners of [a,
    // b] becomes 1, 2, a, b.
    if (partners != null) {
      parcel.writeInt(1)
      parcel.writeInt(partners.size)
      partners.forEach {
        parcel.writeParcelable(it, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(subtitle)
    parcel.writeParcelable(author, flags)
    parcel.writeParcelable(video, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so that Android can find the static creator it needs to rebuild this class from
   * a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<SearchResultItemArticle> {
    override fun createFromParcel(parcel: Parcel): SearchResultItemArticle {
      return SearchResultItemArticle(parcel)
    }

    override fun newArray(size: Int): Array<SearchResultItemArticle?> {
      return arrayOfNulls(size)
    }
  }
}
