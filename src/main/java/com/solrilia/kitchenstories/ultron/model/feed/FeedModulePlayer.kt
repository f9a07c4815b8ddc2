/*
 * Feed module pairing a video and its own title with an optional recipe, decoded from JSON by
 * Moshi with video_title mapped to videoTitle. The parcel layout is the title, the video title,
 * the video written inline, then a 0/1 flag followed by the recipe when present, and Creator reads
 * the same sequence.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModulePlayer(
  override val title: String = "",
  @Json(name = "video_title") val videoTitle: String,
  val video: Video,
  val recipe: Recipe? = null
) : FeedModule(title), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeString(title)
      writeString(videoTitle)
      // The video is written inline with no type header, so the reader has to use Video.CREATOR
      // directly rather than readParcelable.
      video.writeToParcel(this, 0)
      // presence flag followed by the inline recipe
      recipe?.let {
        writeInt(1)
        it.writeToParcel(this, 0)
      } ?: writeInt(0)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<FeedModulePlayer> {
    override fun createFromParcel(source: Parcel): FeedModulePlayer = FeedModulePlayer(
        source.readString()!!,
        source.readString()!!,
        Video.CREATOR.createFromParcel(source) as Video,
        if (source.readInt() != 0) Recipe.CREATOR.createFromParcel(source) as Recipe else null)

    override fun newArray(size: Int): Array<FeedModulePlayer?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeedModulePlayer> = Creator()
  }
}
