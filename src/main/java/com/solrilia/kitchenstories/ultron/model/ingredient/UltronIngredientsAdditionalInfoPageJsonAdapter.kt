/*
 * Reads and writes UltronIngredientsAdditionalInfoPage as a JSON object keyed "links" and "data",
 * using a PageLinks adapter and a list-of-RemoteIdentifiableName adapter taken from Moshi when
 * this adapter is built. Reading clears one mask bit per key found and picks the plain or the
 * defaults constructor from the result; writing emits both keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UltronIngredientsAdditionalInfoPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UltronIngredientsAdditionalInfoPage>() {
  /**
   * selectName maps "links" to 0 and "data" to 1 from this order; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
      emptySet(), "links")

  private val listOfRemoteIdentifiableNameAdapter:
      JsonAdapter<List<RemoteIdentifiableName>> = moshi.adapter<List<RemoteIdentifiableName>>(Types.newParameterizedType(List::class.java,
      RemoteIdentifiableName::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UltronIngredientsAdditionalInfoPage>? = null

  override fun fromJson(reader: JsonReader): UltronIngredientsAdditionalInfoPage {
    reader.beginObject()
    var links: PageLinks? = null
    var data: List<RemoteIdentifiableName>? = null
    // Bit 0 stands for links and bit 1 for data; a bit stays set while its key is unread.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for data throws, naming property data_ and key data, rather than using the
          // empty-list default.
          data = listOfRemoteIdentifiableNameAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so extra fields never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffc only when both keys were read; then neither default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return UltronIngredientsAdditionalInfoPage(
          links = links!!,
          data = data!!
      )
    } else {
      val localConstructor: Constructor<UltronIngredientsAdditionalInfoPage> =
          this.constructorRef ?: UltronIngredientsAdditionalInfoPage::class.java.getDeclaredConstructor(
          PageLinks::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: an empty object leaves mask -1, so both links and data take defaults, PageLinks()
      // and emptyList().
      return localConstructor.newInstance(links, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UltronIngredientsAdditionalInfoPage?) {
    // Writing a null page throws; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value_.links)
    writer.name("data")
    listOfRemoteIdentifiableNameAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 57 matches the resulting string's length exactly.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UltronIngredientsAdditionalInfoPage").append(')') }
}
