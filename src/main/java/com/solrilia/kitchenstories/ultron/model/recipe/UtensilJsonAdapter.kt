/*
 * Reads a JSON object into a Utensil, taking only the "name" key and skipping all others, and
 * writes it back as an object holding just "name". fromJson collects the name inside the loop and
 * checks that it was present only after endObject.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UtensilJsonAdapter(moshi: Moshi) : JsonAdapter<Utensil>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Utensil {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "name"; -1 means any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // nonNull rejects a JSON null with JsonDataException. If "name" repeats, the
                    // last value wins.
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataException(
                            "Non-null value 'name' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "name" fails here; for example, {} or {"size":2} throws.
        if (name == null) {
            throw JsonDataException("Required property 'name' missing at ${reader.path}")
        }
        return Utensil(
            name)
    }

    /**
     * A null Utensil is rejected; callers must wrap this adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: Utensil?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Utensil)"
}
