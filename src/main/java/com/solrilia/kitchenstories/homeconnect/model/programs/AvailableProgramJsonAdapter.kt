/*
 * Converts AvailableProgram to and from JSON objects with key, name and constraints. fromJson
 * gathers the fields and uses a mask bit to record whether name was read. With name present, it
 * calls the constructor directly. Without it, the reflected defaults constructor lets the data
 * class compute name from key. Unknown fields are skipped, and toJson writes all three fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JsonAdapter for [AvailableProgram]. */
@Suppress("VARIABLE_IN_SINGLE_CONDITION_LOOP")
class AvailableProgramJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableProgram>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "name",
        "constraints",
    )

    /**
     * Serves both key and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val constraintsAdapter: JsonAdapter<ProgramConstraint?> =
        moshi.adapter<ProgramConstraint>(ProgramConstraint::class.java, emptySet(), "constraints")

    @Volatile
    private var constructorRef: Constructor<AvailableProgram>? = null

    override fun fromJson(reader: JsonReader): AvailableProgram {
        var mask = -1

        var key: String? = null
        var name: String? = null
        var constraints: ProgramConstraint? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                // There is no null check because constraints is nullable, so an explicit null and
                // an absent field both leave it null.
                2 -> constraints = constraintsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // -3 is -1 with bit value 2 cleared, meaning name was read.
        if (mask == -3) {
            return AvailableProgram(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                name = name as String,
                constraints = constraints,
            )
        }

        // Reached only when name was absent; the mask stays -1, so the constructor fills name with
        // toDisplayName(key).
        var ctor = constructorRef
        if (ctor == null) {
            ctor = AvailableProgram::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ProgramConstraint::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // key is checked here so that a missing key still fails with a named-property error.
        return ctor.newInstance(key ?: throw Util.missingProperty("key", "key", reader), name, constraints, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AvailableProgram?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, v.key)
        writer.name("name")
        stringAdapter.toJson(writer, v.name)
        writer.name("constraints")
        constraintsAdapter.toJson(writer, v.constraints)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is exactly the length of GeneratedJsonAdapter(AvailableProgram): 21 + 16 + 1.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("AvailableProgram").append(')')
        return sb.toString()
    }
}
