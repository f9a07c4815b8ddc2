/*
 * Converts FeedModuleFeaturedSearchItem to and from a JSON object with the keys title, subtitle
 * and featuredSearch. Reading accepts the keys in any order, collects each known one into a
 * nullable local, skips unknown keys, and then builds the item. An explicit null, or a missing
 * title or featuredSearch, raises JsonDataException. Writing always emits all three keys, and the
 * Category value goes through Moshi's Category adapter.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import com.solrilia.kitchenstories.ultron.model.search.Category
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModuleFeaturedSearchItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModuleFeaturedSearchItem>() {
  /**
   * The key order here fixes selectName's indexes below: 0 is title, 1 is subtitle and 2 is
   * featuredSearch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "featuredSearch")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(FeedModuleFeaturedSearchItem)"

  override fun fromJson(reader: JsonReader): FeedModuleFeaturedSearchItem {
    var title: String? = null
    var subtitle: String? = null
    var featuredSearch: Category? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"featuredSearch":{...},"title":"B"} sets index 2, then index 0, and leaves
      // subtitle unset.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'title' was null at ${reader.path}")
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'subtitle' was null at ${reader.path}")
        2 -> featuredSearch = categoryAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'featuredSearch' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue drops its entire value, so the next loop
          // pass starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedModuleFeaturedSearchItem(
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        subtitle = subtitle ?: "",
        featuredSearch = featuredSearch ?: throw
            JsonDataException("Required property 'featuredSearch' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedModuleFeaturedSearchItem?) {
    // This throws unless the adapter was wrapped with nullSafe(), which handles null before this
    // method is called.
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("featuredSearch")
    categoryAdapter.toJson(writer, value.featuredSearch)
    writer.endObject()
  }
}
