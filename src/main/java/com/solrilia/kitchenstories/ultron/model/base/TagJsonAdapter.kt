/*
 * Maps Tag to and from a JSON object holding slug, title and type strings, using Moshi. All three
 * are required and non-null: fromJson throws JsonDataException with the JSON path when one is null
 * or absent, and it skips unknown keys. toJson writes the three keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
        "type"
    )
    /**
     * One string adapter, marked nonNull, serves all three fields, so a JSON null for any of them
     * is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    override fun fromJson(reader: JsonReader): Tag {
        var slug: String? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for slug, 1 for title and 2 for type, following the options
            // order, and -1 for any other key, which is then skipped together with its value.
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'slug' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is consumed. For
        // {"slug":"a","title":"b"} the reader finishes the object, and then the missing type
        // raises the exception.
        return Tag(
                slug = slug ?: throw JsonDataException("Required property 'slug' missing at ${reader.path}"),
                title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: Tag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Tag)"
}
