/*
 * Converts UltronSearchCategory to and from JSON with Moshi, handing each field to a nested
 * adapter built once in the constructor. fromJson collects fields in any order into nullable
 * locals, then checks them and builds the object. toJson writes all five names in a fixed order.
 * The options table and the when-branch indices must stay aligned, because selectName returns a
 * position in that table.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UltronSearchCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<UltronSearchCategory>() {
  /**
   * Index 0 is id through 4 is search, so reordering these names changes which branch each key
   * reaches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content_id", "title",
      "image", "search")

  /**
   * This one String adapter serves id, content_id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val ultronImageAdapter: JsonAdapter<UltronImage> =
      moshi.adapter<UltronImage>(UltronImage::class.java, emptySet(), "image")

  private val ultronSearchRequestAdapter: JsonAdapter<UltronSearchRequest> =
      moshi.adapter<UltronSearchRequest>(UltronSearchRequest::class.java, emptySet(), "search")

  override fun fromJson(reader: JsonReader): UltronSearchCategory {
    reader.beginObject()
    var id: String? = null
    var contentId: String? = null
    var title: String? = null
    var image: UltronImage? = null
    var search: UltronSearchRequest? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws for every field, even search, which only defaults when its
        // key is absent; a repeated key keeps the last value read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
            "content_id", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> image = ultronImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        4 -> search = ultronSearchRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "search", "search", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id, content_id, title or image throws here. For example, an object with only id,
    // content_id, title and image yields search = UltronSearchRequest().
    return UltronSearchCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        search = search ?: UltronSearchRequest()
        )
  }

  override fun toJson(writer: JsonWriter, `value`: UltronSearchCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("content_id")
    stringAdapter.toJson(writer, value.contentId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("image")
    ultronImageAdapter.toJson(writer, value.image)
    writer.name("search")
    // search is written even when it equals the default, so a round trip keeps the key present.
    ultronSearchRequestAdapter.toJson(writer, value.search)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UltronSearchCategory").append(')') }
}
