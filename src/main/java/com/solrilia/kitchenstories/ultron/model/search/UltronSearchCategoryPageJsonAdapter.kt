/*
 * Converts UltronSearchCategoryPage to and from JSON with Moshi. The data list is decoded by a
 * parameterized List adapter, so each entry goes through whatever adapter Moshi supplies for
 * UltronSearchCategory. Absent keys fall back to defaults, while explicit nulls throw.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UltronSearchCategoryPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<UltronSearchCategoryPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
      emptySet(), "links")

  /**
   * Types.newParameterizedType keeps the element type, which a raw List::class.java would lose.
   */
  private val listOfUltronSearchCategoryAdapter:
      JsonAdapter<List<UltronSearchCategory>> =
      moshi.adapter<List<UltronSearchCategory>>(Types.newParameterizedType(List::class.java, UltronSearchCategory::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): UltronSearchCategoryPage {
    reader.beginObject()
    var links: PageLinks? = null
    var data_: List<UltronSearchCategory>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
            "links", reader)
        // The error names the property data_, the local name used here, alongside the JSON name
        // data.
        1 -> data_ = listOfUltronSearchCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body of {} yields PageLinks() and an empty list, and so does an object holding only
    // unknown keys, since those are skipped.
    return UltronSearchCategoryPage(
        links = links ?: PageLinks(),
        data = data_ ?: listOf()
        )
  }

  override fun toJson(writer: JsonWriter, `value`: UltronSearchCategoryPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value.links)
    writer.name("data")
    // Both keys are always written, with an empty list written as [].
    listOfUltronSearchCategoryAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UltronSearchCategoryPage").append(')') }
}
