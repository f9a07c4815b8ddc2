/*
 * Converts a Comment to and from a JSON object with Moshi, using delegate adapters built once from
 * the Moshi instance passed to the constructor. fromJson reads each key into a local variable and
 * builds a Comment from the seven required values. It then copies any optional values that were
 * present onto that Comment, so absent keys keep the Comment constructor's defaults. toJson always
 * writes all fifteen keys in one fixed order, so its output can be read back by fromJson. Nested
 * replies under recent_answers are handled by whatever adapter Moshi supplies for List of Comment.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.Tile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * The position of each name here is the index that selectName returns and the when branches in
     * fromJson match on. Inserting or reordering a name shifts every later branch. "localImages"
     * is the only key not in snake_case, and it is read and written under exactly that spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "original_comment",
            "original_language_code", "original_location", "comment", "author", "created",
            "like_count", "reply_count", "images", "recent_answers", "parent", "feed_item",
            "localImages", "errors")

    /**
     * A nonNull adapter rejects a JSON null with JsonDataException, so an explicit null for id,
     * the text fields, author, created, the counts, images, recent_answers or localImages fails
     * the whole parse rather than falling back to a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java).nonNull()
    private val userAdapter: JsonAdapter<com.solrilia.kitchenstories.ultron.model.user.User> = moshi.adapter<com.solrilia.kitchenstories.ultron.model.user.User>(com.solrilia.kitchenstories.ultron.model.user.User::class.java).nonNull()
    private val dateAdapter: JsonAdapter<java.util.Date> = moshi.adapter<java.util.Date>(java.util.Date::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()
    private val listOfCommentImageAdapter: JsonAdapter<List<com.solrilia.kitchenstories.ultron.model.comment.CommentImage>> = moshi.adapter<List<com.solrilia.kitchenstories.ultron.model.comment.CommentImage>>(Types.newParameterizedType(List::class.java, com.solrilia.kitchenstories.ultron.model.comment.CommentImage::class.java)).nonNull()

    private val listOfCommentAdapter: JsonAdapter<List<com.solrilia.kitchenstories.ultron.model.comment.Comment>> = moshi.adapter<List<com.solrilia.kitchenstories.ultron.model.comment.Comment>>(Types.newParameterizedType(List::class.java, com.solrilia.kitchenstories.ultron.model.comment.Comment::class.java)).nonNull()
    /**
     * The nullSafe adapters here and below turn a JSON null into a Kotlin null instead of failing;
     * they are used only for parent, feed_item and errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java).nullSafe()
    private val nullableTileAdapter: JsonAdapter<Tile?> = moshi.adapter<Tile?>(Tile::class.java).nullSafe()
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<kotlin.String>> = moshi.adapter<MutableList<kotlin.String>>(Types.newParameterizedType(MutableList::class.java, String::class.java)).nonNull()
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java)).nullSafe()
    override fun fromJson(reader: JsonReader): Comment {
        var id: String? = null
        var originalComment: String? = null
        var originalLanguage: String? = null
        var originalLocation: String? = null
        var comment: String? = null
        var author: com.solrilia.kitchenstories.ultron.model.user.User? = null
        var created: java.util.Date? = null
        var likeCount: Int? = null
        var replyCount: Int? = null
        var images: List<com.solrilia.kitchenstories.ultron.model.comment.CommentImage>? = null
        var recentAnswers: List<com.solrilia.kitchenstories.ultron.model.comment.Comment>? = null
        var parent: String? = null
        var feedItem: Tile? = null
        var localImages: MutableList<kotlin.String>? = null
        var errors: List<String>? = null
        // A null local cannot tell an absent key from an explicit null for the three nullable
        // fields, so these flags record presence. With {"parent": null}, parent becomes null; with
        // no parent key, the constructor's default is kept.
        var parentSet = false
        var feedItemSet = false
        var errorsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown name. If a
            // key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> originalComment = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'originalComment' was null at ${reader.path}")
                2 -> originalLanguage = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'originalLanguage' was null at ${reader.path}")
                3 -> originalLocation = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'originalLocation' was null at ${reader.path}")
                4 -> comment = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'comment' was null at ${reader.path}")
                5 -> author = userAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'author' was null at ${reader.path}")
                6 -> created = dateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'created' was null at ${reader.path}")
                7 -> likeCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'likeCount' was null at ${reader.path}")
                8 -> replyCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'replyCount' was null at ${reader.path}")
                9 -> images = listOfCommentImageAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'images' was null at ${reader.path}")
                10 -> recentAnswers = listOfCommentAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'recentAnswers' was null at ${reader.path}")
                11 -> {
                    parent = nullableStringAdapter.fromJson(reader)
                    parentSet = true
                }
                12 -> {
                    feedItem = nullableTileAdapter.fromJson(reader)
                    feedItemSet = true
                }
                13 -> localImages = mutableListOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'localImages' was null at ${reader.path}")
                14 -> {
                    errors = nullableListOfStringAdapter.fromJson(reader)
                    errorsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue discard an unrecognised key together with its
                    // value, however deeply nested, so new server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader is left positioned after this object
        // when it is nested in a list or a page.
        reader.endObject()
        // Any of these seven keys missing from the object raises JsonDataException here, even if
        // every other key was present.
        val result = Comment(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                originalComment = originalComment ?: throw JsonDataException("Required property 'originalComment' missing at ${reader.path}"),
                originalLanguage = originalLanguage ?: throw JsonDataException("Required property 'originalLanguage' missing at ${reader.path}"),
                originalLocation = originalLocation ?: throw JsonDataException("Required property 'originalLocation' missing at ${reader.path}"),
                comment = comment ?: throw JsonDataException("Required property 'comment' missing at ${reader.path}"),
                author = author ?: throw JsonDataException("Required property 'author' missing at ${reader.path}"),
                created = created ?: throw JsonDataException("Required property 'created' missing at ${reader.path}")
        )
        // For the non-null optional fields, the elvis falls back to the value the constructor
        // already gave result. For example, JSON with no like_count yields Comment's default
        // likeCount, while "like_count": 3 yields 3. The three nullable fields use their Set flags
        // instead.
        return result.copy(likeCount = likeCount
                ?: result.likeCount,
                replyCount = replyCount
                        ?: result.replyCount,
                images = images ?: result.images,
                recentAnswers = recentAnswers
                        ?: result.recentAnswers,
                parent = if (parentSet) parent else result.parent,
                feedItem = if (feedItemSet) feedItem else result.feedItem,
                localImages = localImages
                        ?: result.localImages,
                errors = if (errorsSet) errors else result.errors)
    }

    /**
     * Passing null throws rather than writing a JSON null. Callers that need null support must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Comment?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("original_comment")
        stringAdapter.toJson(writer, value_.originalComment)
        writer.name("original_language_code")
        stringAdapter.toJson(writer, value_.originalLanguage)
        writer.name("original_location")
        stringAdapter.toJson(writer, value_.originalLocation)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("author")
        userAdapter.toJson(writer, value_.author)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("like_count")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("reply_count")
        intAdapter.toJson(writer, value_.replyCount)
        writer.name("images")
        listOfCommentImageAdapter.toJson(writer, value_.images)
        writer.name("recent_answers")
        listOfCommentAdapter.toJson(writer, value_.recentAnswers)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.name("feed_item")
        nullableTileAdapter.toJson(writer, value_.feedItem)
        writer.name("localImages")
        // toMutableList copies localImages into a new MutableList so the value matches the type of
        // the delegate adapter.
        mutableListOfStringAdapter.toJson(writer, value_.localImages.toMutableList())
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * The text identifies this adapter in Moshi error messages and logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Comment)"
    }
}
