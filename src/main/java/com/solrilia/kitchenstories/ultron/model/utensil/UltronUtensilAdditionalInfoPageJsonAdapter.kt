/*
 * Converts UltronUtensilAdditionalInfoPage to and from JSON by streaming over the "links" and
 * "data" keys, handing each value to a Moshi adapter built once per instance. fromJson notes which
 * keys arrived in a bit mask and, if either is missing, builds the object through the Kotlin
 * defaults constructor so the data class supplies the default. toJson always writes both keys.
 */
package com.solrilia.kitchenstories.ultron.model.utensil

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronUtensilAdditionalInfoPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronUtensilAdditionalInfoPage>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(
      PageLinks::class.java, emptySet(), "links")

  private val listOfRemoteIdentifiableNameAdapter:
      JsonAdapter<List<RemoteIdentifiableName>> = moshi.adapter<List<RemoteIdentifiableName>>(
      Types.newParameterizedType(List::class.java, RemoteIdentifiableName::class.java), emptySet(),
      "data")

  /**
   * Looked up by reflection on first need and then cached; racing threads may each look it up, and
   * either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<UltronUtensilAdditionalInfoPage>? = null

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("UltronUtensilAdditionalInfoPage").append(')')
  }

  override fun fromJson(reader: JsonReader): UltronUtensilAdditionalInfoPage {
    var links: PageLinks? = null
    var data: List<RemoteIdentifiableName>? = null
    // Starts with every bit set; bit 0 stands for links and bit 1 for data, and a bit still set
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
          mask0 = mask0 and (0xffffffff - 0x1).toInt()
        }
        1 -> {
          data = listOfRemoteIdentifiableNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "data_", "data", reader)
          mask0 = mask0 and (0xffffffff - 0x2).toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both values were read non-null, so the casts hold; with only links
    // read, mask0 is 0xfffffffe and data defaults to an empty list.
    return if (mask0 == 0xfffffffc.toInt()) {
          UltronUtensilAdditionalInfoPage(links as PageLinks, data as List<RemoteIdentifiableName>)
        } else {
          val localConstructor: Constructor<UltronUtensilAdditionalInfoPage> = this.constructorRef ?:
              UltronUtensilAdditionalInfoPage::class.java.getDeclaredConstructor(PageLinks::class.java,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(links, data, mask0, null)
        }
  }

  override fun toJson(writer: JsonWriter, value: UltronUtensilAdditionalInfoPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value.links)
    writer.name("data")
    listOfRemoteIdentifiableNameAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
