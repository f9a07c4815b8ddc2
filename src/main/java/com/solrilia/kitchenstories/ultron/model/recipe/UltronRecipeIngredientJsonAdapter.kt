/*
 * Converts JSON objects to UltronRecipeIngredient and back, for Moshi. fromJson maps each key
 * through the options table to a delegate adapter, stores the value in a local, and clears one
 * mask bit for each optional argument it sees. After the object ends, name must be present. The
 * direct constructor is then used when every optional key appeared; otherwise a defaults
 * constructor found by reflection and cached in constructorRef is used. toJson writes the five
 * fields in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeIngredientJsonAdapter(moshi: Moshi) : JsonAdapter<UltronRecipeIngredient>() {
  @Volatile
  private var constructorRef: Constructor<UltronRecipeIngredient>? = null

  /**
   * The positions here are what selectName returns, so the when branches 0 to 4 in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "measurement", "characteristic",
      "additional_information")

  private val remotePluralizableNameAdapter: JsonAdapter<RemotePluralizableName> =
      moshi.adapter<RemotePluralizableName>(RemotePluralizableName::class.java, emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val nullableUltronRecipeIngredientMeasurementAdapter: JsonAdapter<UltronRecipeIngredientMeasurement?> =
      moshi.adapter<UltronRecipeIngredientMeasurement>(UltronRecipeIngredientMeasurement::class.java, emptySet(), "measurement")

  /**
   * Shared by characteristic and additional_information, since both have the type
   * RemoteIdentifiableName?.
   */
  private val nullableRemoteIdentifiableNameAdapter: JsonAdapter<RemoteIdentifiableName?> =
      moshi.adapter<RemoteIdentifiableName>(RemoteIdentifiableName::class.java, emptySet(), "characteristic")

  override fun fromJson(reader: JsonReader): UltronRecipeIngredient {
    var name: RemotePluralizableName? = null
    var id: String? = null
    var measurement: UltronRecipeIngredientMeasurement? = null
    var characteristic: RemoteIdentifiableName? = null
    var additionalInformation: RemoteIdentifiableName? = null
    // Bits 1 to 4 track id, measurement, characteristic and additional_information. Bit 0 is never
    // cleared because name has no default and is checked on its own.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; a missing name key is reported later through
        // missingProperty.
        0 -> name = remotePluralizableNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null is accepted here and still clears the bit, so null is passed on as given.
          measurement = nullableUltronRecipeIngredientMeasurementAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          characteristic = nullableRemoteIdentifiableNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          additionalInformation = nullableRemoteIdentifiableNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffe1 means bits 1 to 4 were all cleared. If only name and id arrive, mask0 is
    // 0xfffffffd, so the reflective path runs and measurement, characteristic and
    // additionalInformation take their defaults.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters except any optionals were non-null, so we can take the fast path.
      @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      return UltronRecipeIngredient(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id as String,
        measurement = measurement,
        characteristic = characteristic,
        additionalInformation = additionalInformation
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<UltronRecipeIngredient> = this.constructorRef
        ?: UltronRecipeIngredient::class.java.getDeclaredConstructor(RemotePluralizableName::class.java,
        String::class.java, UltronRecipeIngredientMeasurement::class.java,
        RemoteIdentifiableName::class.java, RemoteIdentifiableName::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The bits that are still set tell the constructor to ignore those argument slots, so a null
    // id here becomes the default. The trailing null fills the marker parameter.
    val localInstance = localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        id,
        measurement,
        characteristic,
        additionalInformation,
        mask0,
        null)
    return localInstance
  }

  override fun toJson(writer: JsonWriter, ingredient: UltronRecipeIngredient?) {
    if (ingredient == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    remotePluralizableNameAdapter.toJson(writer, ingredient.name)
    writer.name("id")
    stringAdapter.toJson(writer, ingredient.id)
    writer.name("measurement")
    nullableUltronRecipeIngredientMeasurementAdapter.toJson(writer, ingredient.measurement)
    writer.name("characteristic")
    nullableRemoteIdentifiableNameAdapter.toJson(writer, ingredient.characteristic)
    writer.name("additional_information")
    nullableRemoteIdentifiableNameAdapter.toJson(writer, ingredient.additionalInformation)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 44 is the exact length of the result: 21 + 22 + 1 characters.
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("UltronRecipeIngredient").append(')')
    }
  }
}
