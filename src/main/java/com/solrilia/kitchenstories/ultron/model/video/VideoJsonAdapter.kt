/*
 * Converts Video objects to and from JSON objects with snake_case keys. It uses one Moshi adapter
 * per field type, each fetched once when the adapter is built. fromJson reads keys in any order
 * into locals, then checks the four constructor fields after the object closes. It builds a Video
 * from those four and copies in the rest, keeping Video's own defaults for keys that never
 * appeared. toJson writes all fourteen keys back in one fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches
   * below: "id" gives 0, "slug" gives 6 and "tags" gives 13. Inserting or reordering a key means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "video_url", "remote_id",
      "preview_image", "video_title", "content_id", "slug", "duration", "view_count", "service",
      "width", "height", "type", "tags")

  /**
   * nonNull makes a JSON null fail with JsonDataException instead of yielding null. This one
   * adapter serves all five non-null string keys when reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java).nonNull()

  /**
   * nullSafe lets a JSON null through as Kotlin null; only content_id goes through it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java).nullSafe()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val videoServiceAdapter: JsonAdapter<VideoService> =
      moshi.adapter(VideoService::class.java).nonNull()

  /**
   * Shared by width and height, which, like content_id, accept JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java).nullSafe()

  private val videoTypeAdapter: JsonAdapter<VideoType> =
      moshi.adapter(VideoType::class.java).nonNull()

  /**
   * Types.newParameterizedType supplies the List<VideoTag> type that a plain class literal cannot
   * express.
   */
  private val listOfVideoTagAdapter: JsonAdapter<List<VideoTag>> =
      moshi.adapter<List<VideoTag>>(Types.newParameterizedType(List::class.java,
      VideoTag::class.java)).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(Video)"

  override fun fromJson(reader: JsonReader): Video {
    // A local still null after the loop means its key never appeared; a key that appears twice
    // keeps its last value.
    var id: String? = null
    var videoUrl: String? = null
    var remoteId: String? = null
    var previewImage: Image? = null
    var videoTitle: String? = null
    var contentId: String? = null
    // A null contentId cannot tell an absent key from an explicit null, so this flag records that
    // the key was seen. {"content_id": null} sets the property to null, while a missing key leaves
    // Video's default.
    var contentId_set = false
    var slug: String? = null
    var duration: Int? = null
    var viewCount: Int? = null
    var videoService: VideoService? = null
    var width: Int? = null
    // Same role as contentId_set; height_set does the same for height.
    var width_set = false
    var height: Int? = null
    var height_set = false
    var type: VideoType? = null
    var tags: List<VideoTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
          }
        }
        1 -> {
          videoUrl = stringAdapter.fromJson(reader)
          if (videoUrl == null) {
            // The message names the Kotlin property rather than the JSON key, and reader.path
            // locates the failing value.
            throw JsonDataException("Non-null value 'videoUrl' was null at ${reader.path}")
          }
        }
        2 -> {
          remoteId = stringAdapter.fromJson(reader)
          if (remoteId == null) {
            throw JsonDataException("Non-null value 'remoteId' was null at ${reader.path}")
          }
        }
        3 -> {
          previewImage = imageAdapter.fromJson(reader)
          if (previewImage == null) {
            throw JsonDataException("Non-null value 'previewImage' was null at ${reader.path}")
          }
        }
        4 -> {
          videoTitle = stringAdapter.fromJson(reader)
          if (videoTitle == null) {
            throw JsonDataException("Non-null value 'videoTitle' was null at ${reader.path}")
          }
        }
        5 -> {
          contentId = nullableStringAdapter.fromJson(reader)
          contentId_set = true
        }
        6 -> {
          slug = stringAdapter.fromJson(reader)
          if (slug == null) {
            throw JsonDataException("Non-null value 'slug' was null at ${reader.path}")
          }
        }
        7 -> {
          duration = intAdapter.fromJson(reader)
          if (duration == null) {
            throw JsonDataException("Non-null value 'duration' was null at ${reader.path}")
          }
        }
        8 -> {
          viewCount = intAdapter.fromJson(reader)
          if (viewCount == null) {
            throw JsonDataException("Non-null value 'viewCount' was null at ${reader.path}")
          }
        }
        9 -> {
          videoService = videoServiceAdapter.fromJson(reader)
          if (videoService == null) {
            // The message uses 'service', the Video property name, not the local's name.
            throw JsonDataException("Non-null value 'service' was null at ${reader.path}")
          }
        }
        10 -> {
          width = nullableIntAdapter.fromJson(reader)
          width_set = true
        }
        11 -> {
          height = nullableIntAdapter.fromJson(reader)
          height_set = true
        }
        12 -> {
          type = videoTypeAdapter.fromJson(reader)
          if (type == null) {
            throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
          }
        }
        13 -> {
          tags = listOfVideoTagAdapter.fromJson(reader)
          if (tags == null) {
            throw JsonDataException("Non-null value 'tags' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, nested objects
          // included, so unknown keys never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing id, video_url, remote_id or
    // preview_image fails the whole read, since they have no default to fall back on.
    if (id == null) {
      throw JsonDataException("Required property 'id' missing at ${reader.path}")
    }
    if (videoUrl == null) {
      throw JsonDataException("Required property 'videoUrl' missing at ${reader.path}")
    }
    if (remoteId == null) {
      throw JsonDataException("Required property 'remoteId' missing at ${reader.path}")
    }
    if (previewImage == null) {
      throw JsonDataException("Required property 'previewImage' missing at ${reader.path}")
    }
    // Only the four required values go to the constructor; this instance's other properties supply
    // the defaults for the copy.
    return Video(
        id = id,
        videoUrl = videoUrl,
        remoteId = remoteId,
        previewImage = previewImage
    ).let {
      // For the non-null fields a null local can only mean the key was absent, so ?: keeps the
      // default. For example, JSON without view_count keeps it.viewCount.
      it.copy(videoTitle = videoTitle ?: it.videoTitle,
          contentId = if (contentId_set) contentId else it.contentId,
          slug = slug ?: it.slug,
          duration = duration ?: it.duration,
          viewCount = viewCount ?: it.viewCount,
          service = videoService ?: it.service,
          width = if (width_set) width else it.width,
          height = if (height_set) height else it.height,
          type = type ?: it.type,
          tags = tags ?: it.tags)
    }
  }

  /**
   * A null Video is accepted only through a nullSafe() wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value: Video?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this order whatever the input order was. Whether a null content_id,
    // width or height shows up as a null key depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("video_url")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("remote_id")
    stringAdapter.toJson(writer, value.remoteId)
    writer.name("preview_image")
    imageAdapter.toJson(writer, value.previewImage)
    writer.name("video_title")
    stringAdapter.toJson(writer, value.videoTitle)
    writer.name("content_id")
    nullableStringAdapter.toJson(writer, value.contentId)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("view_count")
    intAdapter.toJson(writer, value.viewCount)
    writer.name("service")
    videoServiceAdapter.toJson(writer, value.service)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("type")
    videoTypeAdapter.toJson(writer, value.type)
    writer.name("tags")
    listOfVideoTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
