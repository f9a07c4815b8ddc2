/*
 * Converts UltronFeedModuleAutomated to and from a JSON object keyed title, content, search and
 * tabs, handing each value to an adapter taken from Moshi when this adapter is built. fromJson
 * reads the object once, keeps each known value and clears that key's bit in a mask. It then calls
 * the constructor directly if all four keys were seen; otherwise it passes the values and mask to
 * Kotlin's defaults constructor, which it finds by reflection and caches. toJson writes all four
 * keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [UltronFeedModuleAutomated] based on its public constructor.
 */
class UltronFeedModuleAutomatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UltronFeedModuleAutomated>() {
  public override fun toString(): String = "GeneratedJsonAdapter(${"UltronFeedModuleAutomated"})"

  /**
   * selectName returns a name's position in this list, so the when branches 0 to 3 rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "search", "tabs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  private val listOfUltronFeedModuleContentItemAdapter: JsonAdapter<List<UltronFeedModuleContentItem>> =
      moshi.adapter<List<UltronFeedModuleContentItem>>(Types.newParameterizedType(List::class.java,
      UltronFeedModuleContentItem::class.java), emptySet(), "content")

  /**
   * This adapter is nullable, so an explicit JSON null for search is kept rather than rejected.
   */
  private val nullableUltronSearchRequestAdapter: JsonAdapter<UltronSearchRequest?> =
      moshi.adapter<UltronSearchRequest?>(UltronSearchRequest::class.java, emptySet(), "search")

  private val listOfUltronSubFeedResultsTabTypeAdapter:
      JsonAdapter<List<UltronSubFeedResultsTabType>> = moshi.adapter<List<UltronSubFeedResultsTabType>>(Types.newParameterizedType(List::class.java, UltronSubFeedResultsTabType::class.java), emptySet(), "tabs")

  @Volatile
  private var constructorRef: Constructor<UltronFeedModuleAutomated>? = null

  public override fun fromJson(reader: JsonReader): UltronFeedModuleAutomated {
    var title: String? = null
    var content: List<UltronFeedModuleContentItem>? = null
    var search: UltronSearchRequest? = null
    var tabs: List<UltronSubFeedResultsTabType>? = null
    // All bits start set; bits 0 to 3 stand for title, content, search and tabs, and a bit still
    // set means that key was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws instead of falling back to a default; a repeated key
          // overwrites the earlier value.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          content = listOfUltronFeedModuleContentItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and (0x00000001 shl 1).inv()
        }
        2 -> {
          search = nullableUltronSearchRequestAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001 shl 2).inv()
        }
        3 -> {
          tabs = listOfUltronSubFeedResultsTabTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tabs", "tabs", reader)
          mask0 = mask0 and (0x00000001 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with bits 0 to 3 cleared, so this holds only when all four keys appeared.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters are present
      return UltronFeedModuleAutomated(
          title = title as String,
          content = content as List<UltronFeedModuleContentItem>,
          search = search,
          tabs = tabs as List<UltronSubFeedResultsTabType>
      )
    } else {
      // Example: if only title and content are present, the mask is 0xfffffffc with bits 2 and 3
      // still set, so the defaults constructor ignores the null search and tabs passed and uses
      // those parameters' declared defaults; the final null fills the marker parameter.
      val localConstructor: Constructor<UltronFeedModuleAutomated> = this.constructorRef ?:
          UltronFeedModuleAutomated::class.java.getDeclaredConstructor(String::class.java, List::class.java, UltronSearchRequest::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          title,
          content,
          search,
          tabs,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UltronFeedModuleAutomated?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    listOfUltronFeedModuleContentItemAdapter.toJson(writer, value_.content)
    writer.name("search")
    nullableUltronSearchRequestAdapter.toJson(writer, value_.search)
    writer.name("tabs")
    listOfUltronSubFeedResultsTabTypeAdapter.toJson(writer, value_.tabs)
    writer.endObject()
  }
}
