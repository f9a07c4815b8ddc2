/*
 * Converts UltronRecipeIngredientsComponent to and from a JSON object, mapping the JSON key list
 * to ingredients and name to name. fromJson collects the values and uses a mask to record whether
 * name appeared. It then calls the primary constructor, or a cached reflective defaults
 * constructor when name must fall back to its default.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UltronRecipeIngredientsComponentJsonAdapter(moshi: Moshi) :
        JsonAdapter<UltronRecipeIngredientsComponent>() {
  /**
   * The branch indexes in fromJson follow this order.
   */
  private val options: Options = Options.of("list", "name")

  private val listOfUltronRecipeIngredientAdapter: JsonAdapter<List<UltronRecipeIngredient>> =
      moshi.adapter<List<UltronRecipeIngredient>>(Types.newParameterizedType(List::class.java, UltronRecipeIngredient::class.java),
      emptySet(), "ingredients")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<UltronRecipeIngredientsComponent>? = null

  public override fun fromJson(reader: JsonReader): UltronRecipeIngredientsComponent {
    var ingredients: List<UltronRecipeIngredient>? = null
    var name: String? = null
    // A set bit marks a parameter that was absent and keeps its constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list throws here, while a missing list is reported only after the object ends.
        0 -> ingredients = listOfUltronRecipeIngredientAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ingredients", "list", reader)
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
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
    // Only bit 1, which belongs to name, can be cleared. For example, {"list":[]} leaves mask0 at
    // -1, so the defaults constructor runs and name becomes "". Bit 0 stays set, but ingredients
    // has no default, so the passed list is used.
    if (mask0 == 0xfffffffd.toInt()) {
      // Every defaulted parameter is present, so the primary constructor is used.
      return UltronRecipeIngredientsComponent(
          ingredients = ingredients ?: throw Util.missingProperty("ingredients", "list", reader),
          name = name as String
      )
    } else {
      // The synthetic defaults constructor fills in the absent parameters.
      val localConstructor: Constructor<UltronRecipeIngredientsComponent> = this.constructorRef ?:
          UltronRecipeIngredientsComponent::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // name is null here only when it was absent, and its set bit makes the constructor ignore
      // that null.
      return localConstructor.newInstance(
          ingredients ?: throw Util.missingProperty("ingredients", "list", reader),
          name,
          mask0,
          null
      )
    }
  }

  /**
   * Writes both keys, including an empty name; a null value throws.
   */
  public override fun toJson(writer: JsonWriter, value: UltronRecipeIngredientsComponent?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfUltronRecipeIngredientAdapter.toJson(writer, value.ingredients)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * 54 is 21 prefix characters, 32 for the class name and one parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UltronRecipeIngredientsComponent").append(')') }
}
