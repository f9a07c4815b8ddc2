/*
 * Reads and writes an ArticlePage as a JSON object with the keys "links" and "data", passing each
 * value to a Moshi adapter built once in the constructor. Reading collects both values into locals
 * and then copies them over a default ArticlePage, so an absent key keeps the default while an
 * explicit null is rejected.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ArticlePageJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlePage>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for "links", 1 for "data" and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")
  /**
   * Both adapters are wrapped with nonNull, so a JSON null under either key fails instead of being
   * stored.
   */
  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter(PageLinks::class.java).nonNull()
  private val listOfArticleAdapter: JsonAdapter<List<Article>> = moshi.adapter<List<Article>>(Types.newParameterizedType(List::class.java, Article::class.java)).nonNull()

  override fun fromJson(reader: JsonReader): ArticlePage {
    var links: PageLinks? = null
    var data: List<Article>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> links = pageLinksAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'links' was null at ${reader.path}")
        1 -> data = listOfArticleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties fall back to the defaults of ArticlePage.
    val result = ArticlePage()
    // A repeated key keeps its last value; for example {"data": []} yields the default links with
    // an empty data list.
    return result.copy(
        links = links ?: result.links,
        data = data ?: result.data)
  }

  override fun toJson(writer: JsonWriter, value: ArticlePage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value.links)
    writer.name("data")
    listOfArticleAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(ArticlePage)"
}
