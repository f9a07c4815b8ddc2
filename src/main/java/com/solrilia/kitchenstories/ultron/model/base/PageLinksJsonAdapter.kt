/*
 * Reads and writes PageLinks as a JSON object with one optional string key, next, and uses Moshi's
 * String adapter for the value. fromJson records in a bit mask whether next appeared and picks a
 * constructor from that mask. The reflective constructor it may need is looked up once and cached
 * for later calls.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageLinksJsonAdapter(moshi: Moshi) : JsonAdapter<PageLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "next")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PageLinks").append(')')
    }

    override fun fromJson(reader: JsonReader): PageLinks {
        reader.beginObject()
        var next: String? = null
        // Every bit starts set; a set bit tells Kotlin's default-arguments constructor to use the
        // declared default for that parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = stringAdapter.fromJson(reader)
                    if (next == null) {
                        // An explicit JSON null for next fails here instead of falling back to the
                        // empty default.
                        throw Util.unexpectedNull("next", "next", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means next was read, so the plain constructor receives it; with no next
        // key the mask stays -1 and the else branch yields next = "".
        return if (mask0 == 0xfffffffe.toInt()) {
            PageLinks(
                    next!!
            )
        } else {
            val localConstructor: Constructor<PageLinks> = this.constructorRef ?:
                    PageLinks::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                    next,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PageLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PageLinks>? = null
}
