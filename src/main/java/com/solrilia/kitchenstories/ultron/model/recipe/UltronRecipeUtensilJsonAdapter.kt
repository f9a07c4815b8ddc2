/*
 * Reads and writes UltronRecipeUtensil as a JSON object with keys name, id, amount, size,
 * characteristic and additional_information. fromJson gathers values into locals and tracks in a
 * bitmask which of the defaulted properties appeared. name gets no mask bit, because it has no
 * default and must be present. A full set of keys goes to the primary constructor; anything less
 * goes to Kotlin's synthetic defaults constructor, which is resolved by reflection once and cached
 * in constructorRef. characteristic and additional_information share one adapter.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensilSize
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeUtensilJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronRecipeUtensil>() {

    /**
     * selectName returns the index in this list, which picks the branch in fromJson: name is index
     * 0 and additional_information is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("name", "id", "amount", "size", "characteristic", "additional_information")

    private val remotePluralizableNameAdapter: JsonAdapter<RemotePluralizableName> = moshi.adapter<RemotePluralizableName>(
        RemotePluralizableName::class.java,
        emptySet(),
        "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Uses the boxed Integer type, so that a JSON null can be read as a null amount instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "amount"
    )

    private val nullableUltronUtensilSizeAdapter: JsonAdapter<UltronUtensilSize?> =
        moshi.adapter<UltronUtensilSize>(UltronUtensilSize::class.java, emptySet(), "size")

    private val nullableRemoteIdentifiableNameAdapter: JsonAdapter<RemoteIdentifiableName?> =
        moshi.adapter<RemoteIdentifiableName>(
            RemoteIdentifiableName::class.java,
            emptySet(), "characteristic"
        )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UltronRecipeUtensil").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<UltronRecipeUtensil>? = null

    override fun fromJson(reader: JsonReader): UltronRecipeUtensil {
        // name starts null so that a missing name can be detected after the loop; a null id is
        // passed only on the defaults path, where its set mask bit makes the constructor use the
        // declared default.
        var name: RemotePluralizableName? = null
        var id: String? = null
        var amount: Int? = null
        var size: UltronUtensilSize? = null
        var characteristic: RemoteIdentifiableName? = null
        var additionalInformation: RemoteIdentifiableName? = null
        reader.beginObject()
        // -1 sets every bit, and reading id, amount, size, characteristic or
        // additional_information clears bit 2, 4, 8, 16 or 32, while bit 1 is never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // name may be neither null nor absent: a JSON null throws here, and a missing
                    // name throws missingProperty on either constructor path.
                    name = remotePluralizableNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Nullable fields accept JSON null and still clear their bit, so an explicit
                    // null is passed through rather than treated as absent.
                    amount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    size = nullableUltronUtensilSizeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    characteristic = nullableRemoteIdentifiableNameAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    additionalInformation = nullableRemoteIdentifiableNameAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 2 through 32 cleared, i.e. -1 & ~62, so id and all four nullable
        // keys were present; id!! cannot fail, because a null id already throws while it is read.
        if (mask == -63) {
            return UltronRecipeUtensil(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id!!,
                amount = amount,
                size = size,
                characteristic = characteristic,
                additionalInformation = additionalInformation
            )
        } else {
            // Example: {"name":{...},"id":"x"} leaves mask -1 & ~2 = -3, so amount, size,
            // characteristic and additional_information take their declared defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<UltronRecipeUtensil>? = this.constructorRef
            if (localConstructor == null) { // Avoid reflection until it is necessary
                // This list must mirror the synthetic constructor exactly: the six properties with
                // a boxed Int for amount, then the Int mask and the DefaultConstructorMarker.
                localConstructor = UltronRecipeUtensil::class.java.getDeclaredConstructor(
                        RemotePluralizableName::class.java, String::class.java,
                        Int::class.javaObjectType, UltronUtensilSize::class.java,
                        RemoteIdentifiableName::class.java, RemoteIdentifiableName::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        this@UltronRecipeUtensilJsonAdapter.constructorRef = this
                    }
            }
            return localConstructor.newInstance(
                    name ?: throw Util.missingProperty("name", "name", reader),
                    id,
                    amount,
                    size,
                    characteristic,
                    additionalInformation,
                    mask,
                    // DefaultConstructorMarker
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronRecipeUtensil?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        remotePluralizableNameAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("amount")
        // Null values are handed to the adapters as they are; a JsonWriter with serializeNulls off
        // drops the key when a null is written.
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("size")
        nullableUltronUtensilSizeAdapter.toJson(writer, value.size)
        writer.name("characteristic")
        nullableRemoteIdentifiableNameAdapter.toJson(writer, value.characteristic)
        writer.name("additional_information")
        nullableRemoteIdentifiableNameAdapter.toJson(writer, value.additionalInformation)
        writer.endObject()
    }
}
