/*
 * Converts UltronRecipePage to and from a JSON object with the keys links and data. Both
 * constructor parameters have defaults, so fromJson never reports a missing property. It clears
 * one mask bit for each key it reads, and only an object that has both keys uses the primary
 * constructor. Any other case goes through a cached reflective defaults constructor.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UltronRecipePageJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipePage>() {
  /**
   * Index 0 is links and index 1 is data, and the branches below rely on that order.
   */
  private val options: Options = Options.of("links", "data")

  private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java,
      emptySet(), "links")

  private val listOfUltronRecipeAdapter: JsonAdapter<List<UltronRecipe>> =
      moshi.adapter<List<UltronRecipe>>(Types.newParameterizedType(List::class.java, UltronRecipe::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UltronRecipePage>? = null

  public override fun fromJson(reader: JsonReader): UltronRecipePage {
    var links: PageLinks? = null
    var data_: List<UltronRecipe>? = null
    // A set bit marks a parameter that was absent and keeps its constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          links = pageLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Errors for a null data value name the property data_.
          data_ = listOfUltronRecipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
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
    // 0xfffffffc means both bits were cleared, so the casts cannot fail. For example, {"data":[]}
    // leaves 0xfffffffe, which sends the call to the defaults constructor so that links becomes
    // PageLinks().
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted parameter is present, so the primary constructor is used.
      return UltronRecipePage(
          links = links as PageLinks,
          data = data_ as List<UltronRecipe>
      )
    } else {
      // The synthetic defaults constructor fills in the absent parameters.
      val localConstructor: Constructor<UltronRecipePage> = this.constructorRef ?:
          UltronRecipePage::class.java.getDeclaredConstructor(PageLinks::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The null links or data_ passed for an absent key is replaced by its default, because that
      // key's bit is still set.
      return localConstructor.newInstance(
          links,
          data_,
          mask0,
          null
      )
    }
  }

  /**
   * Writes both keys, including default values; a null value throws.
   */
  public override fun toJson(writer: JsonWriter, value: UltronRecipePage?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    pageLinksAdapter.toJson(writer, value.links)
    writer.name("data")
    listOfUltronRecipeAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 38 is 21 prefix characters, 16 for the class name and one parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UltronRecipePage").append(')') }
}
