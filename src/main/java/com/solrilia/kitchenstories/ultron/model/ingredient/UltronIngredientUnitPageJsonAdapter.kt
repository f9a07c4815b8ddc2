/*
 * Converts UltronIngredientUnitPage to and from a JSON object with keys "links" and "data",
 * delegating each value to an adapter obtained from the Moshi instance at construction. While
 * reading, a bit mask records which keys appeared, so absent ones take the data class defaults;
 * writing always emits both keys.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UltronIngredientUnitPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UltronIngredientUnitPage>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 for links, 1 for data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
      emptySet(), "links")

  private val listOfUltronIngredientUnitAdapter:
      JsonAdapter<List<UltronIngredientUnit>> = moshi.adapter<List<UltronIngredientUnit>>(Types.newParameterizedType(List::class.java,
      UltronIngredientUnit::class.java), emptySet(), "data")

  /**
   * Defaults constructor, looked up on the first read that misses a key and reused afterwards;
   * concurrent first reads may each look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<UltronIngredientUnitPage>? = null

  override fun fromJson(reader: JsonReader): UltronIngredientUnitPage {
    reader.beginObject()
    var links: PageLinks? = null
    var data: List<UltronIngredientUnit>? = null
    // Each set bit marks a parameter not yet read: bit 0 for links, bit 1 for data; -1 starts with
    // all bits set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; a repeated key
          // overwrites the earlier value.
          links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = listOfUltronIngredientUnitAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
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
    // Both bits cleared (0xfffffffc) means both keys were read, so the plain constructor is used.
    if (mask0 == 0xfffffffc.toInt()) {
      return UltronIngredientUnitPage(
          links = links!!,
          data = data!!
      )
    } else {
      val localConstructor: Constructor<UltronIngredientUnitPage> =
          this.constructorRef ?: UltronIngredientUnitPage::class.java.getDeclaredConstructor(
          PageLinks::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the Kotlin defaults constructor which parameters to default; e.g. only links
      // present leaves mask -2 with bit 1 set, so data becomes emptyList() and the null passed for
      // it is ignored.
      return localConstructor.newInstance(links, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UltronIngredientUnitPage?) {
    // Null values are refused here; a nullSafe() wrapper writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value_.links)
    writer.name("data")
    listOfUltronIngredientUnitAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 46 equals the length of the resulting string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UltronIngredientUnitPage").append(')') }
}
