/*
 * Converts Image to and from JSON with Moshi, reading fields by name in any order and skipping
 * unknown keys. fromJson collects values in locals, builds an Image from url alone, then copies in
 * only the fields the JSON actually contained, so absent keys keep the constructor defaults.
 * toJson always writes all four keys, including nulls.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * The indices returned by selectName follow this order: 0 url, 1 source, 2 width, 3 height.
     * Any reordering here must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "source",
        "width",
        "height"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java).nullSafe()
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.java).nullSafe()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Image {

        var url: String? = null
        var source: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        // These flags tell a key given as JSON null apart from a missing key. {"width":null}
        // yields width null, while no width key at all keeps the default 0.
        var isSourceSet = false
        var isWidthSet = false
        var isHeightSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                1 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    isSourceSet = true
                }
                2 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    isWidthSet = true
                }
                3 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    isHeightSet = true
                }
                -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        val result = Image(
                url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
        )
        // Only flagged fields replace the defaults. For example, {"url":"u"} gives source null,
        // width 0 and height 0.
        return result.copy(
                source = if (isSourceSet) source else result.source,
                width = if (isWidthSet) width else result.width,
                height = if (isHeightSet) height else result.height
        )
    }

    /**
     * A null value is refused rather than written as JSON null. Callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
