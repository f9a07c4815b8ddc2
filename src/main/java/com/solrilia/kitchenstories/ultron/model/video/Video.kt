/*
 * Holds a video's JSON fields, which Moshi maps from snake_case keys through @Json, and lets
 * Android pass the video between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Nullable ints are
 * preceded by a presence marker, and enums travel as their names.
 */
package com.solrilia.kitchenstories.ultron.model.video

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any key missing from the JSON takes the default shown. For example, tags falls back to a list
 * holding only VideoTag.unknown.
 */
@JsonClass(generateAdapter = true)
data class Video @JvmOverloads constructor(
  val id: String,
  @param:Json(name = "video_url") val videoUrl: String,
  @param:Json(name = "remote_id") val remoteId: String,
  @param:Json(name = "preview_image") val previewImage: Image,
  @param:Json(name = "video_title") val videoTitle: String = "",
  @param:Json(name = "content_id") val contentId: String? = null,
  val slug: String = "",
  val duration: Int = 0,
  @param:Json(name = "view_count") val viewCount: Int = 0,
  val service: VideoService = VideoService.unknown,
  val width: Int? = null,
  val height: Int? = null,
  val type: VideoType = VideoType.unknown,
  val tags: List<VideoTag> = listOf(VideoTag.unknown)
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(id)
      writeString(videoUrl)
      writeString(remoteId)
      // The image is written inline at this position and read back from the same position by
      // Image.CREATOR.
      previewImage.writeToParcel(dest, 0)
      writeString(videoTitle)
      // contentId may be null, so it is the only string read back without !!.
      writeString(contentId)
      writeString(slug)
      writeInt(duration)
      writeInt(viewCount)
      // Stored by name. valueOf on read throws if the name is not a constant of the enum.
      writeString(service.name)
      // Width 1080 is written as 1 then 1080, and a null width is written as a lone 0.
      if (null != width) {
        writeInt(1)
        writeInt(width)
      } else {
        writeInt(0)
      }
      if (null != height) {
        writeInt(1)
        writeInt(height)
      } else {
        writeInt(0)
      }
      writeString(type.name)
      writeStringList(tags.map { it.name })
    }
  }

  class Creator : Parcelable.Creator<Video> {
    /**
     * Arguments are positional and are evaluated left to right. Each width or height marker is
     * therefore read before its value, matching the write order.
     */
    override fun createFromParcel(source: Parcel): Video = Video(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        Image.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        VideoService.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        VideoType.valueOf(source.readString()!!),
        source.createStringArrayList()!!.map { VideoTag.valueOf(it) }
    )

    override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Video> = Creator()
  }
}
