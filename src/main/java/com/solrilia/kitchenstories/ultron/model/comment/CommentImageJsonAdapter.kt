/*
 * Converts a CommentImage to and from a JSON object with the keys comment, author, created,
 * original_location and image, using Moshi adapters fetched once in the constructor. fromJson
 * reads each key into a local, skips unknown keys, and only builds the object after the whole JSON
 * object is consumed. It then throws JsonDataException for any required field that was absent.
 * toJson writes the same five keys in a fixed order. Only image may be null.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.user.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CommentImageJsonAdapter(moshi: Moshi) : JsonAdapter<CommentImage>() {
    /**
     * The when in fromJson matches option indices 0 to 4 by position, so this key order and those
     * branches must change together; note that the "comment" key fills commentId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "author", "created", "original_location", "image")

    /**
     * Because of nonNull, a JSON null for a required key already throws inside the adapter, so the
     * elvis throws below act as a second guard.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java).nonNull()
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java).nonNull()
    /**
     * nullSafe lets "image" hold JSON null, which is read back as Kotlin null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): CommentImage {
        var commentId: String? = null
        var author: User? = null
        var created: Date? = null
        var originalLocation: String? = null
        var imageUrl: String? = null

        // Tells an absent "image" key apart from an explicit null, because both leave imageUrl
        // null.
        var imageUrlSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'commentId' was null at ${reader.path}")
                1 -> author = userAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'author' was null at ${reader.path}")
                2 -> created = dateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'created' was null at ${reader.path}")
                3 -> originalLocation = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'originalLocation' was null at ${reader.path}")
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                -1 -> { // Unknown name, skip it.
                    // selectName does not consume an unmatched name, so the name and its value
                    // must both be skipped or the next hasNext/selectName would see them again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required checks run after the loop because keys may arrive in any order.
        if (commentId == null) throw JsonDataException("Required property 'commentId' missing at ${reader.path}")
        if (author == null) throw JsonDataException("Required property 'author' missing at ${reader.path}")
        if (created == null) throw JsonDataException("Required property 'created' missing at ${reader.path}")
        if (originalLocation == null) throw JsonDataException("Required property 'originalLocation' missing at ${reader.path}")

        return CommentImage(
            commentId = commentId,
            author = author,
            created = created,
            originalLocation = originalLocation
        ).run {
            // imageUrl is not passed to the constructor, so without the key the object keeps
            // whatever CommentImage gives by default; with "image":null or "image":"x" the copy
            // sets null or "x".
            copy(imageUrl = if (!imageUrlSet) this.imageUrl else imageUrl)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentImage?) {
        if (value == null) {
            // Top-level null is rejected here; a caller wanting to write null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value.commentId)

        writer.name("author")
        userAdapter.toJson(writer, value.author)

        writer.name("created")
        dateAdapter.toJson(writer, value.created)

        writer.name("original_location")
        stringAdapter.toJson(writer, value.originalLocation)

        writer.name("image")
        // A null imageUrl goes through the writer's nullValue, so whether "image" appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentImage)"
}
