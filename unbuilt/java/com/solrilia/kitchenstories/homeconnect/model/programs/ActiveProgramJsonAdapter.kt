/*
 * Converts ActiveProgram to and from JSON with key, name and options, delegating the option list
 * to a Moshi adapter for List<ActiveProgramOption>. fromJson clears mask bit value 2 for name and
 * 4 for options as they are read. Only when both arrive does it use the plain constructor;
 * otherwise the cached reflected defaults constructor supplies the empty defaults. A null for any
 * field is rejected, a missing key fails after the loop, and toJson always writes all three
 * fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JsonAdapter for [ActiveProgram]. */
@Suppress("VARIABLE_IN_SINGLE_CONDITION_LOOP")
class ActiveProgramJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveProgram>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "name",
        "options",
    )

    private val keyAdapter: JsonAdapter<ProgramKey> = moshi.adapter<ProgramKey>(ProgramKey::class.java, emptySet(), "key")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Built from a parameterized List type so that Moshi resolves the element type
     * ActiveProgramOption.
     */
    private val optionsAdapter: JsonAdapter<List<ActiveProgramOption>> =
        moshi.adapter<List<ActiveProgramOption>>(Types.newParameterizedType(List::class.java, ActiveProgramOption::class.java), emptySet(), "options")

    @Volatile
    private var constructorRef: Constructor<ActiveProgram>? = null

    override fun fromJson(reader: JsonReader): ActiveProgram {
        var mask = -1

        var key: ProgramKey? = null
        var name: String? = null
        // Named programOptions rather than options so that it does not shadow the
        // JsonReader.Options field passed to selectName.
        var programOptions: List<ActiveProgramOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit null list is rejected even though the property has a default;
                    // only an absent field gets the empty list.
                    programOptions = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -7 is -1 with bits 2 and 4 cleared, so name and options are both non-null here.
        if (mask == -7) {
            @Suppress("UNCHECKED_CAST")
            return ActiveProgram(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                name = name as String,
                options = programOptions as List<ActiveProgramOption>,
            )
        }

        // Example: with only key and options present, the mask is -5, so bit 2 stays set and name
        // becomes empty.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ActiveProgram::class.java.getDeclaredConstructor(
                ProgramKey::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        return ctor.newInstance(key ?: throw Util.missingProperty("key", "key", reader), name, programOptions, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ActiveProgram?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, v.key)
        writer.name("name")
        nameAdapter.toJson(writer, v.name)
        writer.name("options")
        optionsAdapter.toJson(writer, v.options)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 matches the length of GeneratedJsonAdapter(ActiveProgram): 21 + 13 + 1.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("ActiveProgram").append(')')
        return sb.toString()
    }
}
