/*
 * Converts UltronFeedModuleCollection to and from a JSON object with keys title and content.
 * fromJson records in a bit mask which keys it read. With both present it calls the constructor
 * directly; otherwise it calls Kotlin's defaults constructor by reflection, so missing keys take
 * the class's empty defaults. toJson always writes both keys.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleContentItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [UltronFeedModuleCollection] based on its public constructor.
 */
class UltronFeedModuleCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UltronFeedModuleCollection>() {
  public override fun toString(): String = "GeneratedJsonAdapter(${"UltronFeedModuleCollection"})"

  /**
   * selectName returns indices in this order: 0 is title, 1 is content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  private val listOfUltronFeedModuleContentItemAdapter: JsonAdapter<List<UltronFeedModuleContentItem>> =
      moshi.adapter<List<UltronFeedModuleContentItem>>(Types.newParameterizedType(List::class.java,
      UltronFeedModuleContentItem::class.java), emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<UltronFeedModuleCollection>? = null

  public override fun fromJson(reader: JsonReader): UltronFeedModuleCollection {
    var title: String? = null
    var content: List<UltronFeedModuleContentItem>? = null
    // Bit 0 stands for title and bit 1 for content; a bit still set after the loop marks a key
    // that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with an exception; only a missing key gets the default.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          content = listOfUltronFeedModuleContentItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and (0x00000001 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters are present
      return UltronFeedModuleCollection(
          title = title as String,
          content = content as List<UltronFeedModuleContentItem>
      )
    } else {
      // Example: {"title":"Soups"} leaves the mask at 0xfffffffe; bit 1 is set, so content becomes
      // emptyList() while title stays "Soups". An empty object keeps the mask at -1 and yields
      // both defaults.
      val localConstructor: Constructor<UltronFeedModuleCollection> = this.constructorRef ?:
          UltronFeedModuleCollection::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          title,
          content,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UltronFeedModuleCollection?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    listOfUltronFeedModuleContentItemAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
