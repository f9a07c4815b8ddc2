/*
 * Converts UltronUpdateRecipeStep to and from a JSON object with snake_case keys. fromJson accepts
 * keys in any order, skips unknown ones, and records in a bitmask which defaulted properties were
 * read. It then calls either the plain constructor or the defaults-aware one. toJson writes all
 * five keys in a fixed order, reusing the same per-type adapters.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// GeneratedJsonAdapter(UltronUpdateRecipeStep)
class UltronUpdateRecipeStepJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UltronUpdateRecipeStep>() {

  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order, so reordering these names would send values to the wrong property.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("description", "image_id", "video_id", "selected_ingredient_indices",
          "utensils")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "description")

  /**
   * Used for image_id and video_id, where fromJson keeps a null result instead of throwing as it
   * does for description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "imageId")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "selectedIngredients")

  private val listOfUltronUpdateRecipeUtensilAdapter:
      JsonAdapter<List<UltronUpdateRecipeUtensil>> =
      moshi.adapter<List<UltronUpdateRecipeUtensil>>(Types.newParameterizedType(List::class.java, UltronUpdateRecipeUtensil::class.java),
          emptySet(), "utensils")

  @Volatile
  private var constructorRef: Constructor<UltronUpdateRecipeStep>? = null

  override fun fromJson(reader: JsonReader): UltronUpdateRecipeStep {
    reader.beginObject()
    // Starts with every bit set, and each defaulted property clears its own bit when read: bit 1
    // image_id, bit 2 video_id, bit 3 selected_ingredient_indices, bit 4 utensils.
    var mask0 = -1
    var description: String? = null
    var imageId: String? = null
    var videoId: String? = null
    var selectedIngredients: List<Int>? = null
    var utensils: List<UltronUpdateRecipeUtensil>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown keys are consumed together with their values so the reader stays aligned on the
        // next name.
        reader.skipName()
        reader.skipValue()
      }
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        1 -> {
          imageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          videoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          selectedIngredients = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "selectedIngredients", "selected_ingredient_indices", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          utensils = listOfUltronUpdateRecipeUtensilAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "utensils", "utensils", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 means bits 1–4 were all cleared. For example, a body with only description and
    // image_id leaves mask0 at 0xfffffffd, so the else branch runs and defaults fill video_id,
    // selectedIngredients and utensils.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UltronUpdateRecipeStep(
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          imageId = imageId,
          videoId = videoId,
          selectedIngredients = selectedIngredients as List<Int>,
          utensils = utensils as List<UltronUpdateRecipeUtensil>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: UltronUpdateRecipeStep::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which defaults to apply, followed by a null marker
      // argument; a missing description throws on either path.
      return localConstructor.newInstance(
          description ?: throw Util.missingProperty("description", "description", reader),
          imageId,
          videoId,
          selectedIngredients,
          utensils,
          mask0,
          null
      )
    }
  }

  /**
   * A nullable caller must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UltronUpdateRecipeStep?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("image_id")
    nullableStringAdapter.toJson(writer, value.imageId)
    writer.name("video_id")
    nullableStringAdapter.toJson(writer, value.videoId)
    writer.name("selected_ingredient_indices")
    listOfIntAdapter.toJson(writer, value.selectedIngredients)
    writer.name("utensils")
    listOfUltronUpdateRecipeUtensilAdapter.toJson(writer, value.utensils)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("UltronUpdateRecipeStep").append(')')
        .toString()
  }
}
