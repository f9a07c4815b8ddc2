/*
 * Reads and writes CommentImagePage as a JSON object with the keys links, data and errors. Unlike
 * CommentImage, no key is required here. A missing links or data key falls back to the value of a
 * default-constructed CommentImagePage, while an explicit JSON null for either one throws. errors
 * may be null, and the errorsSet flag tells an absent key apart from an explicit null.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentImagePageJsonAdapter(moshi: Moshi) : JsonAdapter<CommentImagePage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("links", "data", "errors")

    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter(PageLinks::class.java).nonNull()
    /**
     * Moshi needs the full List<CommentImage> type to choose an element adapter; the raw List
     * class would lose the element type.
     */
    private val commentImageParameterizedType = Types.newParameterizedType(List::class.java, CommentImage::class.java)
    private val commentImageListAdapter: JsonAdapter<List<CommentImage>> = moshi.adapter<List<CommentImage>>(
            commentImageParameterizedType
    ).nonNull()
    private val stringParameterizedType = Types.newParameterizedType(List::class.java, String::class.java)
    /**
     * nullSafe turns "errors": null into a Kotlin null instead of an error.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>>(stringParameterizedType).nullSafe()

    override fun fromJson(reader: JsonReader): CommentImagePage {
        var links: PageLinks? = null
        var data: List<CommentImage>? = null
        var errors: List<String>? = null
        // Set only when the "errors" key was present, so an explicit null is kept rather than
        // replaced by the default.
        var errorsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> links = pageLinksAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'links' was null at ${reader.path}")
                1 -> data = commentImageListAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                2 -> {
                    errors = nullableListOfStringAdapter.fromJson(reader)
                    errorsSet = true
                }
            // Unknown name, skip it.
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"data":[]} yields the default PageLinks(), an empty data list, and errors
        // taken from the default, which is null.
        val defaults = CommentImagePage()
        return defaults.copy(
                links = links ?: defaults.links,
                data = data ?: defaults.data,
                errors = if (!errorsSet) defaults.errors else errors
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentImagePage?) {
        if (value == null) {
            // A top-level null is rejected; wrap with nullSafe to write one.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value.links)

        writer.name("data")
        commentImageListAdapter.toJson(writer, value.data)

        writer.name("errors")
        // A null errors value goes through nullValue, so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentImagePage)"
}
