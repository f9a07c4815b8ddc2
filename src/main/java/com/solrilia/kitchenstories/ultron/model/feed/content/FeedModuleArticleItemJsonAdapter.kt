/*
 * Converts FeedModuleArticleItem to and from a JSON object with the keys title, subtitle and
 * article. Reading accepts the keys in any order, stores each known one in a nullable local, skips
 * unknown keys, and then builds the item. An explicit null, or a missing title or article, raises
 * JsonDataException. Writing emits all three keys every time.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import com.solrilia.kitchenstories.ultron.model.article.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedModuleArticleItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModuleArticleItem>() {
  /**
   * The key order here fixes the indexes that selectName returns below: 0 is title, 1 is subtitle
   * and 2 is article.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "article")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(FeedModuleArticleItem)"

  override fun fromJson(reader: JsonReader): FeedModuleArticleItem {
    var title: String? = null
    var subtitle: String? = null
    var article: Article? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options; for example,
      // {"title":"A","extra":1,"article":{...}} skips extra and builds an item whose subtitle is
      // empty.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'title' was null at ${reader.path}")
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'subtitle' was null at ${reader.path}")
        2 -> article = articleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'article' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Subtitle is the only optional key and becomes empty when absent, which matches the
    // constructor default; title and article have no fallback.
    return FeedModuleArticleItem(
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        subtitle = subtitle ?: "",
        article = article ?: throw JsonDataException("Required property 'article' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedModuleArticleItem?) {
    // A null value only reaches this method when the adapter is not wrapped with nullSafe(), and
    // then it throws.
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.endObject()
  }
}
