/*
 * Reads and writes ContentText as a JSON object with a single required "text" string, using a
 * non-null String adapter obtained from Moshi. Unknown keys are skipped, and a repeated "text" key
 * keeps the last value.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContentTextJsonAdapter(moshi: Moshi) : JsonAdapter<ContentText>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ContentText {
        var text_0: String? = null
        var text_1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "text" and -1 is any unrecognized key; no other index can occur with a
            // single option.
            when (reader.selectName(options)) {
                0 -> {
                    text_0 = stringAdapter.fromJson(reader)
                    if (text_0 == null) {
                        throw JsonDataException("Non-null value 'text' was null at " +
                                reader.getPath())
                    }
                    text_1 = text_0
                }
                -1 -> {
                    // Skipping both the name and its value leaves the reader ready for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike models with defaults, a missing "text" key is an error. For example, {} throws a
        // JsonDataException naming the reader's path, while {"text":"a","x":2} yields
        // ContentText("a").
        return ContentText(
            text = text_1 ?: throw JsonDataException("Required property 'text' missing at " +
                    reader.getPath())
        )
    }

    /**
     * A null model throws; wrap with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, text: ContentText?) {
        if (text == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, text.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append("(")
        append("ContentText")
        append(")")
    }
}
