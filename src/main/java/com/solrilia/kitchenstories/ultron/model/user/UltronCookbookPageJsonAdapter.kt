/*
 * Converts UltronCookbookPage to and from JSON, handing links to the PageLinks adapter and data to
 * a list-of-UltronCookbook adapter. Both constructor parameters have defaults, so fromJson tracks
 * which keys are present in a bit mask. It calls the primary constructor only when both keys
 * appeared, and otherwise the cached reflective defaults constructor. Unknown keys are skipped.
 */
package com.solrilia.kitchenstories.ultron.model.user

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UltronCookbookPageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronCookbookPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
      kotlin.collections.emptySet(), "links")

  private val listOfUltronCookbookAdapter: JsonAdapter<List<UltronCookbook>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      UltronCookbook::class.java), kotlin.collections.emptySet(), "data")

  /**
   * Filled on the first call that lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<UltronCookbookPage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UltronCookbookPage"})"

  override fun fromJson(reader: JsonReader): UltronCookbookPage {
    var links: PageLinks? = null
    var data_: List<UltronCookbook>? = null
    // Bit 0 stands for links and bit 1 for data, and a set bit means the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          links = pageLinksAdapter.fromJson(reader)
          // A links or data key that is present but null fails outright; only a missing key falls
          // back to the default.
          if (links == null) {
            throw Util.unexpectedNull("links", "links", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data_ = listOfUltronCookbookAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body with only data clears bit 1 alone, leaving 0xfffffffd, so the defaults
    // constructor supplies PageLinks() for links.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      return UltronCookbookPage(
          links = links as PageLinks,
          data = data_ as List<UltronCookbook>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<UltronCookbookPage> = this.constructorRef ?:
          UltronCookbookPage::class.java.getDeclaredConstructor(PageLinks::class.java,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          links,
          data_,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UltronCookbookPage?) {
    // Both keys are always written, so reading this output back clears both bits.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value_.links)
    writer.name("data")
    listOfUltronCookbookAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
