/*
 * Converts UltronUtensil to and from JSON by streaming over its four keys, handing each value to a
 * Moshi adapter created once per instance. id and name are required, and a missing one raises
 * missingProperty only after the whole object has been read. characteristics and sizes are
 * optional and tracked in a bit mask, which picks between the plain constructor and the reflective
 * defaults constructor. A repeated key overwrites the earlier value.
 */
package com.solrilia.kitchenstories.ultron.model.utensil

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronUtensilJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronUtensil>() {
  /**
   * Order must match the when indices in fromJson: 0 id, 1 name, 2 characteristics, 3 sizes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "characteristics",
      "sizes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val remotePluralizableNameAdapter: JsonAdapter<RemotePluralizableName> =
      moshi.adapter<RemotePluralizableName>(RemotePluralizableName::class.java, emptySet(),
      "name")

  private val listOfRemoteIdentifiableNameAdapter: JsonAdapter<List<RemoteIdentifiableName>> =
      moshi.adapter<List<RemoteIdentifiableName>>(Types.newParameterizedType(List::class.java,
      RemoteIdentifiableName::class.java), emptySet(), "characteristics")

  private val listOfUltronUtensilSizeAdapter: JsonAdapter<List<UltronUtensilSize>> =
      moshi.adapter<List<UltronUtensilSize>>(Types.newParameterizedType(List::class.java,
      UltronUtensilSize::class.java), emptySet(), "sizes")

  @Volatile
  private var constructorRef: Constructor<UltronUtensil>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("UltronUtensil").append(')')
  }

  override fun fromJson(reader: JsonReader): UltronUtensil {
    var id: String? = null
    var name: RemotePluralizableName? = null
    var characteristics: List<RemoteIdentifiableName>? = null
    var sizes: List<UltronUtensilSize>? = null
    // Bits 2 and 3 stand for characteristics and sizes, the parameter positions that have
    // defaults; id and name never touch the mask.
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
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = remotePluralizableNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        2 -> {
          // An explicit JSON null throws unexpectedNull; only an absent key gets the empty-list
          // default.
          characteristics = listOfRemoteIdentifiableNameAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("characteristics", "characteristics", reader)
          mask0 = mask0 and (0xffffffff - 0x4).toInt()
        }
        3 -> {
          sizes = listOfUltronUtensilSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sizes", "sizes", reader)
          mask0 = mask0 and (0xffffffff - 0x8).toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both optional lists were read non-null,
    // so the casts hold.
    return if (mask0 == 0xfffffff3.toInt()) {
          UltronUtensil(id ?: throw Util.missingProperty("id", "id", reader), name ?:
              throw Util.missingProperty("name", "name", reader),
              characteristics as List<RemoteIdentifiableName>, sizes as List<UltronUtensilSize>)
        } else {
          // Example: with only id, name and sizes present, mask0 is 0xfffffffb; bit 2 stays set,
          // so the null characteristics passed in is replaced by the emptyList() default.
          val localConstructor: Constructor<UltronUtensil> = this.constructorRef ?:
              UltronUtensil::class.java.getDeclaredConstructor(String::class.java,
              RemotePluralizableName::class.java, List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          // id and name are checked again here because the mask does not track them.
          localConstructor.newInstance(id
              ?: throw Util.missingProperty("id", "id", reader), name ?:
              throw Util.missingProperty("name", "name", reader), characteristics, sizes, mask0,
              null)
        }
  }

  /**
   * Writes all four keys in declaration order, empty lists included.
   */
  override fun toJson(writer: JsonWriter, value: UltronUtensil?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    remotePluralizableNameAdapter.toJson(writer, value.name)
    writer.name("characteristics")
    listOfRemoteIdentifiableNameAdapter.toJson(writer, value.characteristics)
    writer.name("sizes")
    listOfUltronUtensilSizeAdapter.toJson(writer, value.sizes)
    writer.endObject()
  }
}
