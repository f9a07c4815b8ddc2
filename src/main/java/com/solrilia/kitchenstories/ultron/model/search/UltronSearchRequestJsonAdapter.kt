/*
 * Converts UltronSearchRequest objects to and from a JSON object with string fields query, filters
 * and index. Reading matches each name against a fixed options table, tracks which fields arrived
 * in a bit mask, and then picks either the plain constructor or a reflectively found defaults
 * constructor, which is cached after its first lookup. Writing emits all three fields in order.
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronSearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronSearchRequest>() {
    /**
     * Positions here are the indices selectName returns: 0 is query, 1 is filters, 2 is index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "filters", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "query")

    @Volatile
    private var constructorRef: Constructor<UltronSearchRequest>? = null

    override fun fromJson(reader: JsonReader): UltronSearchRequest {
        var query: String? = null
        var filters: String? = null
        var index: String? = null
        // Each set bit marks a parameter not yet read, and reading field n clears bit n.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("REDUNDANT_ELSE_IN_WHEN")
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // query
                    val tmp = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here instead of being stored.
                    query = tmp ?: throw Util.unexpectedNull("query", "query", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // filters
                    val tmp = stringAdapter.fromJson(reader)
                    filters = tmp ?: throw Util.unexpectedNull("filters", "filters", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // index
                    val tmp = stringAdapter.fromJson(reader)
                    index = tmp ?: throw Util.unexpectedNull("index", "index", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // When all three fields are present the mask is 0xfffffff8, so the plain constructor is
        // used.
        return if (mask0 == 0xfffffff8.toInt()) {
            UltronSearchRequest(
                query = query!!,
                filters = filters!!,
                index = index!!
            )
        } else {
            // For example, reading only query and filters leaves 0xfffffffc, and the still-set bit
            // 2 tells the Kotlin defaults constructor to use the default for index.
            val localConstructor: Constructor<UltronSearchRequest> = this.constructorRef ?:
                UltronSearchRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                 query,
                 filters,
                 index,
                 mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UltronSearchRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all three keys, in the same order the options table lists them.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("filters")
        stringAdapter.toJson(writer, value_.filters)
        writer.name("index")
        stringAdapter.toJson(writer, value_.index)
        writer.endObject()
    }

    override fun toString(): String {
        return  StringBuilder(41).append("GeneratedJsonAdapter(").append("UltronSearchRequest").append(')').toString()
    }
}
