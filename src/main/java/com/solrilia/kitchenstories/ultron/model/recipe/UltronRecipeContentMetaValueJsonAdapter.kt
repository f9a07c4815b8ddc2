/*
 * Reads and writes UltronRecipeContentMetaValue as a JSON object with a single url key, for Moshi.
 * fromJson matches keys against the options table and records in a bitmask whether url was seen.
 * It then builds the value either with the plain constructor or with a defaults constructor found
 * by reflection and cached in constructorRef. toJson writes the url key from the value.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeContentMetaValueJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipeContentMetaValue>() {
  /**
   * Volatile so a constructor cached by one thread is seen by others; if two threads race, they
   * only look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<UltronRecipeContentMetaValue>? = null

  private val options = JsonReader.Options.of("url")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): UltronRecipeContentMetaValue {
      var url: String? = null
      // Bit 0 stands for url. The value -1 marks every argument as defaulted, and reading url
      // clears bit 0, giving 0xfffffffe (-2).
      var mask0: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> { // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  url = stringAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("url", "url", reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
          }
      }
      reader.endObject()
      // When url never appeared, the mask stays -1 and the defaults constructor supplies url.
      return if (mask0 == 0xfffffffe.toInt()) {
          // All parameters except any optionals were non-null, so we can take the fast path.
          UltronRecipeContentMetaValue(url as String)
      } else {
          // Reflectively invoke the synthetic defaults constructor.
          @Suppress("UNCHECKED_CAST") 
          val localConstructor: Constructor<UltronRecipeContentMetaValue> = 
                  this.constructorRef ?: UltronRecipeContentMetaValue::class.java.getDeclaredConstructor(
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorRef = it }
          localConstructor.newInstance(
              url,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value: UltronRecipeContentMetaValue?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value.url)
      writer.endObject()
  }

  /**
   * Capacity 50 is the exact length of the result: 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UltronRecipeContentMetaValue").append(')')
  }
}
