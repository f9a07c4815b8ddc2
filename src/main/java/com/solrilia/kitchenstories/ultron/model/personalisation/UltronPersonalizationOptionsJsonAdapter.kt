/*
 * Reads and writes UltronPersonalizationOptions as a JSON object with the keys "links" and "data",
 * passing each value to a Moshi adapter for its type. fromJson notes which keys it read in a bit
 * mask. When both keys were read, it calls the plain constructor. Otherwise it calls the class's
 * default-arguments constructor, which it finds by reflection and caches, so the Kotlin defaults
 * fill any missing key.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronPersonalizationOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<UltronPersonalizationOptions>() {
  /**
   * selectName returns 0 for "links", 1 for "data" and -1 for any other name, so this order must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java, emptySet(), "links")

  private val listOfUltronPersonalizationOptionAdapter: JsonAdapter<List<UltronPersonalizationOption>> =
      moshi.adapter<List<UltronPersonalizationOption>>(Types.newParameterizedType(List::class.java, UltronPersonalizationOption::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<UltronPersonalizationOptions>? = null

  override fun fromJson(reader: JsonReader): UltronPersonalizationOptions {
    var links: PageLinks? = null
    var data_: List<UltronPersonalizationOption>? = null
    // All bits start set. Bit 0 is cleared when "links" is read and bit 1 when "data" is read, so
    // a bit still set marks a parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null value throws rather than falling back to the
          // default.
          links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data_ = listOfUltronPersonalizationOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, meaning both bits were cleared and both values are non-null. If only
    // "data" was read, mask0 stays 0xfffffffd and the else branch gives links PageLinks().
    return if (mask0 == 0xfffffffc.toInt()) {
      UltronPersonalizationOptions(
          links = links!!,
          data = data_!!
      )
    } else {
      val localConstructor: Constructor<UltronPersonalizationOptions> = constructorRef ?:
          UltronPersonalizationOptions::class.java.getDeclaredConstructor(PageLinks::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(links, data_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UltronPersonalizationOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value_.links)
    writer.name("data")
    listOfUltronPersonalizationOptionAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("UltronPersonalizationOptions").append(')')
  }
}
