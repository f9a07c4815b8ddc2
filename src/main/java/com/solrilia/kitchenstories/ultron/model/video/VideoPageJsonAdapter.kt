/*
 * Reads and writes VideoPage as a JSON object with the keys links and data, each handled by a
 * nonNull adapter built once from the Moshi instance. fromJson collects the two values in any
 * order and skips unknown keys. It then fills any gaps from VideoPage's defaults, while toJson
 * writes both keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoPageJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPage>() {
  /**
   * Index 0 is links and 1 is data, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> =
      moshi.adapter(PageLinks::class.java).nonNull()

  private val listOfVideoAdapter: JsonAdapter<List<Video>> =
      moshi.adapter<List<Video>>(Types.newParameterizedType(List::class.java,
      Video::class.java)).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(VideoPage)"

  override fun fromJson(reader: JsonReader): VideoPage {
    var links: PageLinks? = null
    var data: List<Video>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          links = pageLinksAdapter.fromJson(reader)
          if (links == null) {
            throw JsonDataException("Non-null value 'links' was null at ${reader.path}")
          }
        }
        1 -> {
          data = listOfVideoAdapter.fromJson(reader)
          if (data == null) {
            throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fall back to VideoPage(): {"data": []} with no links yields PageLinks() as
    // links, and {} yields an empty page. An explicit JSON null throws earlier instead.
    return VideoPage().let { it.copy(links = links ?: it.links, data = data ?: it.data) }
  }

  override fun toJson(writer: JsonWriter, value: VideoPage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value.links)
    writer.name("data")
    listOfVideoAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
