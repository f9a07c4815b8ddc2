/*
 * Converts ContentQuote to and from a JSON object with the keys "text" and "author", both required
 * and non-null. fromJson gathers both keys in any order, rejects nulls and missing keys with
 * JsonDataException, then calls the constructor directly. toJson writes both keys.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("MaxLineLength")
/**
 * [JsonAdapter] for [ContentQuote].
 */
class ContentQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<ContentQuote>() {
    /**
     * Index 0 is "text" and 1 is "author", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "author")
    /**
     * One nonNull string adapter serves both fields, so a JSON null in either one fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentQuote)"
    }

    override fun fromJson(reader: JsonReader): ContentQuote {
        var text: String? = null
        var author: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'text' was null at ${reader.path}")
                1 -> author = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'author' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // Both checks run after endObject; {"text":"x"} throws "Required property 'author'
        // missing".
        text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}")
        author = author ?: throw JsonDataException("Required property 'author' missing at ${reader.path}")
        return ContentQuote(text, author)
    }

    /**
     * A null ContentQuote throws, so callers must wrap this adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: ContentQuote?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.endObject()
    }
}
