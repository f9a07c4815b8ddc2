/*
 * Reads and writes UltronPersonalizationPreferencePage as a JSON object with a single "data" key,
 * which holds a list parsed by a Moshi list adapter. A bit mask records whether "data" was read.
 * If it was, the page is built directly. If it wasn't, a cached default-arguments constructor is
 * used instead, which supplies the empty list.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronPersonalizationPreferencePageJsonAdapter(moshi: Moshi) :
    JsonAdapter<UltronPersonalizationPreferencePage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfUltronPersonalizationPreferenceAdapter:
      JsonAdapter<List<UltronPersonalizationPreference>> =
      moshi.adapter<List<UltronPersonalizationPreference>>(Types.newParameterizedType(List::class.java,
      UltronPersonalizationPreference::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UltronPersonalizationPreferencePage>? = null

  override fun fromJson(reader: JsonReader): UltronPersonalizationPreferencePage {
    var data_: List<UltronPersonalizationPreference>? = null
    // All bits start set, and bit 0 is cleared only when "data" is read with a non-null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under "data" throws instead of using the empty default.
          data_ = listOfUltronPersonalizationPreferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared. An object with no "data" key, such as {}, keeps mask0 at
    // -1 and goes to the else branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      UltronPersonalizationPreferencePage(
          data = data_!!
      )
    } else {
      // The constructor is found by reflection once and stored in the @Volatile field, so later
      // objects without "data" skip the lookup.
      val localConstructor: Constructor<UltronPersonalizationPreferencePage> =
          constructorRef ?:
          UltronPersonalizationPreferencePage::class.java.getDeclaredConstructor(List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The set bit in mask0 makes the constructor ignore the null data_ and use listOf(), and the
      // final null fills the marker parameter.
      localConstructor.newInstance(data_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UltronPersonalizationPreferencePage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // "data" is always written, even when the list is empty, so the output always has the key.
    writer.name("data")
    listOfUltronPersonalizationPreferenceAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("UltronPersonalizationPreferencePage").append(')')
  }
}
