/*
 * Holds one video's metadata, sourced either remotely by URL or locally by file path, and passes
 * it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in exactly the same order and format, so a new field has to go into both at
 * the same position. The companion builds the two usual shapes: a local file with no URL, or a URL
 * video with no file path.
 */
package com.solrilia.kitchenstories.repository.common.model.video

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType

data class Video(
  val id: String,
  val videoUrl: String?,
  val filePath: String? = null,
  val previewImage: Image? = null,
  val videoTitle: String = "",
  val contentId: String = "",
  val duration: Int = 0,
  val viewCount: Int = 0,
  val width: Int? = null,
  val height: Int? = null,
  val type: UltronVideoType = UltronVideoType.unknown
) : Parcelable {

  val videoId: String
    get() = id

  /**
   * True only for local videos, for example one built by fromFilePath, which has a path and a null
   * URL.
   */
  val isFileOnly: Boolean
    get() = videoUrl == null && filePath != null

  // true when either a video url or a local file path is set
  val isSourceEmpty: Boolean
    get() = !videoUrl.isNullOrEmpty() || !filePath.isNullOrEmpty()

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(videoUrl)
    parcel.writeString(filePath)
    // Each nullable field is written as a 0/1 presence flag, followed by the value only when it is
    // present. The reader checks the same flag before it reads the value.
    previewImage.also {
      if (it == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        it.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(videoTitle)
    parcel.writeString(contentId)
    parcel.writeInt(duration)
    parcel.writeInt(viewCount)
    width.also {
      if (it == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(it)
      }
    }
    height.also {
      if (it == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(it)
      }
    }
    // The type is stored by its constant name and restored with valueOf. Renaming an
    // UltronVideoType constant therefore makes parcels written under the old name fail to read.
    parcel.writeString(type.name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Video> = Creator()

    /**
     * The path doubles as the id, so two videos built from the same file share an id.
     */
    fun fromFilePath(filePath: String) = Video(
      id = filePath,
      videoUrl = null,
      filePath = filePath,
      type = UltronVideoType.community
    )

    fun create(id: String,
               url: String,
               image: Image? = null,
               videoTitle: String = "",
               contentId: String = "",
               duration: Int = 0,
               viewCount: Int = 0,
               width: Int? = null,
               height: Int? = null,
               type: UltronVideoType = UltronVideoType.unknown) =
      Video(id, url, previewImage = image, videoTitle = videoTitle, contentId = contentId, duration = duration, viewCount = viewCount, width = width, height = height, type = type)
  }

  class Creator : Parcelable.Creator<Video> {
    /**
     * The fields are read in the order writeToParcel writes them. The !! reads match the fields
     * that writeToParcel writes from non-null properties. The image relies on Image's creator
     * reading exactly what Image.writeToParcel wrote.
     */
    override fun createFromParcel(parcel: Parcel): Video =
      Video(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        UltronVideoType.valueOf(parcel.readString()!!)
      )

    override fun newArray(size: Int): Array<Video?> =
      arrayOfNulls(size)
  }
}
