/*
 * Converts between NewsletterOptInData and a JSON object with one required boolean key,
 * newsletter. Reading accepts keys in any order and skips unknown keys together with their values.
 * A missing or null newsletter is rejected with JsonDataException.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsletterOptInDataJsonAdapter(moshi: Moshi) : JsonAdapter<NewsletterOptInData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newsletter")

    /**
     * nonNull makes a JSON null fail with JsonDataException while the value is being read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): NewsletterOptInData {
        var newsletter: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so
                // {"newsletter":true,"newsletter":false} yields false.
                0 -> newsletter = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'newsletter' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The instance is built only after endObject, so an object with no newsletter key, such as
        // {}, fails here instead of defaulting to false.
        return NewsletterOptInData(
                newsletter = newsletter ?: throw JsonDataException(
                        "Required property 'newsletter' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsletterOptInData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewsletterOptInData)"
}
