/*
 * Reads and writes RemotePluralizableName as a JSON object with the string keys rendered, one and
 * many, all through one Moshi String adapter. fromJson clears one mask bit for each key it reads
 * and uses the plain constructor only when all three keys appear. Otherwise a cached reflective
 * defaults constructor fills the missing fields with their defaults. toJson always writes all
 * three keys.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemotePluralizableNameJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePluralizableName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rendered", "one", "many")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "rendered")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RemotePluralizableName").append(')')
    }

    override fun fromJson(reader: JsonReader): RemotePluralizableName {
        reader.beginObject()
        var rendered: String? = null
        var one: String? = null
        var many: String? = null
        // Bits 0, 1 and 2 stand for rendered, one and many in constructor order; a bit that is
        // still set means that parameter takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rendered = stringAdapter.fromJson(reader)
                    if (rendered == null) {
                        // A JSON null for any of the keys throws rather than falling back to the
                        // empty default.
                        throw Util.unexpectedNull("rendered", "rendered", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    one = stringAdapter.fromJson(reader)
                    if (one == null) {
                        throw Util.unexpectedNull("one", "one", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    many = stringAdapter.fromJson(reader)
                    if (many == null) {
                        throw Util.unexpectedNull("many", "many", reader)
                    }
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
        // 0xfffffff8 is -1 with the low three bits cleared, so every key was read and the !! casts
        // cannot fail.
        return if (mask0 == 0xfffffff8.toInt()) {
            RemotePluralizableName(
                    rendered!!,
                    one!!,
                    many!!
            )
        } else {
            // Example: if only one and many are present, mask0 = 0xfffffff9, so rendered becomes
            // the empty default while one and many keep their JSON values.
            val localConstructor: Constructor<RemotePluralizableName> = this.constructorRef ?:
                    RemotePluralizableName::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                    rendered,
                    one,
                    many,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemotePluralizableName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rendered")
        stringAdapter.toJson(writer, value_.rendered)
        writer.name("one")
        stringAdapter.toJson(writer, value_.one)
        writer.name("many")
        stringAdapter.toJson(writer, value_.many)
        writer.endObject()
    }

    /**
     * Holds the reflective constructor after its first lookup, so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RemotePluralizableName>? = null
}
