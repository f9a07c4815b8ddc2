/*
 * Reads and writes UltronIngredient as a JSON object through Moshi, delegating id, name and the
 * characteristics list to adapters it gets once from the Moshi instance. fromJson accepts keys in
 * any order, ignores unknown ones, and uses a mask to track whether characteristics arrived. If it
 * did, the primary constructor is called. Otherwise a reflected default-arguments constructor,
 * cached in constructorRef, supplies the default list. toJson always writes the three keys in the
 * same order.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class UltronIngredientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronIngredient>() {

    /**
     * selectName returns indexes 0 to 2 in this order, and the when branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "characteristics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")

    private val remotePluralizableNameAdapter: JsonAdapter<RemotePluralizableName> = moshi.adapter<RemotePluralizableName>(
        RemotePluralizableName::class.java, emptySet<Annotation>(), "name"
    )

    /**
     * Types.newParameterizedType builds List<RemoteIdentifiableName>, so Moshi supplies an adapter
     * that knows the element type.
     */
    private val listOfRemoteIdentifiableNameAdapter: JsonAdapter<List<RemoteIdentifiableName>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RemoteIdentifiableName::class.java
        ),
        emptySet<Annotation>(),
        "characteristics"
    )

    /**
     * Filled on the first payload without characteristics and reused afterwards; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UltronIngredient>? = null

    override fun fromJson(reader: JsonReader): UltronIngredient {
        reader.beginObject()
        // Only bit 2 is used, for characteristics; id and name have no default and are checked
        // directly instead.
        var mask = -1
        var id: String? = null
        var name: RemotePluralizableName? = null
        var characteristics: List<RemoteIdentifiableName>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = this.remotePluralizableNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                2 -> {
                    // An explicit null list is rejected rather than defaulted; only a missing key
                    // falls back to the default.
                    characteristics = this.listOfRemoteIdentifiableNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "characteristics",
                        "characteristics",
                        reader
                    )
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 (value 4) cleared, meaning characteristics was read, so the plain
        // constructor can take all three values.
        if (mask == -5) {
            return UltronIngredient(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                characteristics = Objects.requireNonNull(
                    characteristics,
                    "null cannot be cast to non-null type kotlin.collections.List<com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName>"
                )!!
            )
        }

        // Example: an object with only id and name leaves mask at -1, so this path runs and the
        // constructor uses the class default for characteristics, which is an empty list.
        val localConstructor = this.constructorRef ?: UltronIngredient::class.java.getDeclaredConstructor(
            String::class.java,
            RemotePluralizableName::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }

        // id and name are checked before the call, so a missing one throws before reflection
        // builds the object; the final null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            characteristics,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UltronIngredient?) {
        // Throws for a null item; wrap this adapter with nullSafe() to allow one.
        val nonNullValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, nonNullValue.id)
        writer.name("name")
        this.remotePluralizableNameAdapter.toJson(writer, nonNullValue.name)
        writer.name("characteristics")
        this.listOfRemoteIdentifiableNameAdapter.toJson(writer, nonNullValue.characteristics)
        writer.endObject()
    }

    /**
     * A capacity of 38 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("UltronIngredient")
        append(')')
    }
}
