/*
 * Converts UltronRecipeIngredientUnit to and from a JSON object with the keys name, id and
 * ingredient_pluralizable, passing each value to an adapter taken from the given Moshi. fromJson
 * reads the keys in any order into locals and uses a bit mask to track which defaulted parameters
 * it saw. It then builds the result with either the primary constructor or a cached reflective
 * defaults constructor.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UltronRecipeIngredientUnitJsonAdapter(moshi: Moshi) :
        JsonAdapter<UltronRecipeIngredientUnit>() {
  /**
   * selectName returns a key's index in this list, so the when branches in fromJson depend on this
   * exact order; any other key gives -1.
   */
  private val options: Options = Options.of("name", "id", "ingredient_pluralizable")

  private val remotePluralizableNameAdapter: JsonAdapter<RemotePluralizableName> =
      moshi.adapter<RemotePluralizableName>(RemotePluralizableName::class.java, emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "usePluralIngredientName")

  /**
   * The constructor is looked up on first need. Two racing threads may each look it up, but both
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UltronRecipeIngredientUnit>? = null

  public override fun fromJson(reader: JsonReader): UltronRecipeIngredientUnit {
    var name: RemotePluralizableName? = null
    var id: String? = null
    var usePluralIngredientName = false
    // A set bit marks a parameter that was absent and keeps its constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws at once, while a
      // missing name is reported only after the whole object is read.
      when (reader.selectName(options)) {
        0 -> name = remotePluralizableNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name", "name", reader)
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bit 0 belongs to name, which is never cleared because name has no default and must be
          // present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          usePluralIngredientName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "usePluralIngredientName", "ingredient_pluralizable", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so it matches only when id and
    // ingredient_pluralizable were both read, which makes the cast of id safe. For example, an
    // object with only name and id leaves 0xfffffffd, with bit 2 set, so usePluralIngredientName
    // takes its default.
    if (mask0 == 0xfffffff9.toInt()) {
      // Every defaulted parameter is present, so the primary constructor is used.
      return UltronRecipeIngredientUnit(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          id = id as String,
          usePluralIngredientName = usePluralIngredientName
      )
    } else {
      // The synthetic defaults constructor fills in the absent parameters.
      val localConstructor: Constructor<UltronRecipeIngredientUnit> = this.constructorRef ?:
          UltronRecipeIngredientUnit::class.java.getDeclaredConstructor(RemotePluralizableName::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          id,
          usePluralIngredientName,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys, even when they hold default values; a null value throws instead of
   * writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: UltronRecipeIngredientUnit?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    remotePluralizableNameAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("ingredient_pluralizable")
    booleanAdapter.toJson(writer, value.usePluralIngredientName)
    writer.endObject()
  }

  /**
   * 48 is the exact length: a 21-character prefix, a 26-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UltronRecipeIngredientUnit").append(')') }
}
