/*
 * Converts ActiveProgramOption to and from a JSON object with fields key, value, name and unit.
 * fromJson reads the fields in any order into nullable locals and records in a bit mask which
 * defaulted fields arrived. When both name and unit were present, it calls the normal constructor.
 * Otherwise it calls the Kotlin defaults constructor, found by reflection and cached, so absent
 * fields get their declared defaults. toJson always writes all four fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JsonAdapter for [ActiveProgramOption]. */
@Suppress("VARIABLE_IN_SINGLE_CONDITION_LOOP")
class ActiveProgramOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveProgramOption>() {
    /**
     * selectName returns indexes in this order, and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value",
        "name",
        "unit",
    )

    private val keyAdapter: JsonAdapter<ProgramOptionKey> = moshi.adapter<ProgramOptionKey>(ProgramOptionKey::class.java, emptySet(), "key")
    private val valueAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Filled on the first read that lacks name or unit; if two threads race, each stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActiveProgramOption>? = null

    override fun fromJson(reader: JsonReader): ActiveProgramOption {
        // All bits start set, and a cleared bit marks a defaulted parameter that was read: bit
        // value 4 is name and bit value 8 is unit.
        var mask = -1

        var key: ProgramOptionKey? = null
        var value: Int? = null
        var name: String? = null
        var unit: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -13 is -1 with bits 4 and 8 cleared, so both strings were read and the casts below
        // cannot meet null.
        if (mask == -13) {
            return ActiveProgramOption(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                name = name as String,
                unit = unit as String,
            )
        }

        var ctor = constructorRef
        if (ctor == null) {
            ctor = ActiveProgramOption::class.java.getDeclaredConstructor(
                ProgramOptionKey::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: with only name present, the mask is -5, so bit 8 is still set and unit takes
        // its default empty string while the null passed for it is ignored.
        return ctor.newInstance(
            key ?: throw Util.missingProperty("key", "key", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
            name,
            unit,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveProgramOption?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, v.key)
        writer.name("value")
        valueAdapter.toJson(writer, v.value)
        writer.name("name")
        stringAdapter.toJson(writer, v.name)
        writer.name("unit")
        stringAdapter.toJson(writer, v.unit)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of GeneratedJsonAdapter(ActiveProgramOption): 21 + 19 + 1.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ActiveProgramOption").append(')')
        return sb.toString()
    }
}
