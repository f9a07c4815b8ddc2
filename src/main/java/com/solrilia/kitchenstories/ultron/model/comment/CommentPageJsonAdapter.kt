/*
 * Converts a CommentPage to and from JSON under the keys links, data and errors. fromJson reads
 * whichever keys are present and copies them onto a default CommentPage, so no key is required and
 * "{}" yields CommentPage(). Each entry in data is parsed by the adapter Moshi supplies for
 * Comment. toJson writes all three keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentPageJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPage>() {
    /**
     * Each name's position is the index matched in the when branches of fromJson, so the order
     * here must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data", "errors")
    private val pageLinksAdapter: JsonAdapter<PageLinks> = moshi.adapter<PageLinks>(PageLinks::class.java).nonNull()
    private val listOfCommentAdapter: JsonAdapter<List<com.solrilia.kitchenstories.ultron.model.comment.Comment>> = moshi.adapter<List<com.solrilia.kitchenstories.ultron.model.comment.Comment>>(Types.newParameterizedType(List::class.java, com.solrilia.kitchenstories.ultron.model.comment.Comment::class.java)).nonNull()
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java)).nullSafe()
    override fun fromJson(reader: JsonReader): CommentPage {
        var links: PageLinks? = null
        var data: List<com.solrilia.kitchenstories.ultron.model.comment.Comment>? = null
        var errors: List<String>? = null
        // This flag separates an explicit "errors": null from an absent key. Because the default
        // is also null, both cases currently give the same result.
        var errorsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for links or data throws instead of falling back to the
                // default. Only a missing key falls back.
                0 -> links = pageLinksAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'links' was null at ${reader.path}")
                1 -> data = listOfCommentAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                2 -> {
                    errors = nullableListOfStringAdapter.fromJson(reader)
                    errorsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The default instance supplies PageLinks(), an empty list and null errors for any key the
        // JSON did not contain. For example, {"data": []} keeps the default links.
        val page = CommentPage()
        return page.copy(links = links
                ?: page.links,
                data = data ?: page.data,
                errors = if (errorsSet) errors else page.errors)
    }

    /**
     * Null input throws, as in the Comment adapter; callers wrap with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: CommentPage?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        pageLinksAdapter.toJson(writer, value_.links)
        writer.name("data")
        listOfCommentAdapter.toJson(writer, value_.data)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * The text identifies this adapter in Moshi error messages and logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentPage)"
    }
}
