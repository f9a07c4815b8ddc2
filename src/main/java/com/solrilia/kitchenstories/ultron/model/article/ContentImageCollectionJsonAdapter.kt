/*
 * Reads and writes a ContentImageCollection as a JSON object with one key, "images", whose array
 * goes through a ContentImage list adapter built from the Moshi instance. fromJson collects the
 * field while scanning keys, then falls back on the class's no-argument constructor when the key
 * is absent, and toJson always writes the key.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@SuppressWarnings("MaxLineLength")
/**
 * [JsonAdapter] for [ContentImageCollection].
 */
class ContentImageCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<ContentImageCollection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")
    /**
     * nonNull() makes a JSON null for "images" fail with JsonDataException instead of producing a
     * null list.
     */
    private val listOfContentImageAdapter: JsonAdapter<List<ContentImage>> = moshi.adapter<List<ContentImage>>(Types.newParameterizedType(List::class.java, ContentImage::class.java)).nonNull()
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentImageCollection)"
    }

    override fun fromJson(reader: JsonReader): ContentImageCollection {
        var images: List<ContentImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, here only 0, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are both skipped so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // If "images" appears twice, the later array replaces the earlier one.
                0 -> images = listOfContentImageAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'images' was null at ${reader.path}")
            }
        }

        reader.endObject()

        // Start from the constructor defaults and copy in the values that were read
        val result = ContentImageCollection()
        // An absent "images" key keeps the constructor default, so {} decodes to the same value as
        // ContentImageCollection().
        return result.copy(images = images ?: result.images)
    }

    override fun toJson(writer: JsonWriter, value: ContentImageCollection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        listOfContentImageAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
