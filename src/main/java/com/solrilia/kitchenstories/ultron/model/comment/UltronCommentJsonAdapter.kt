/*
 * Reads and writes an UltronComment as a JSON object with thirteen keys, and hands nested users,
 * dates, images, answers and feed items to Moshi adapters. fromJson needs four keys (id,
 * original_location, author, created), which have no defaults and throw when absent. The other
 * nine are tracked in a bitmask. When all nine are present, the primary constructor is called
 * directly. Otherwise a cached reflective defaults constructor supplies the declared defaults for
 * the absent ones. toJson writes every key back under its JSON name.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass", "RedundantVisibilityModifier", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SENSELESS_COMPARISON")
internal class UltronCommentJsonAdapter(moshi: Moshi) : JsonAdapter<UltronComment>() {
    /**
     * Each name's index here is the value selectName returns and, for indexes 4 to 12, also the
     * bit used in mask0. Several JSON names differ from the properties: for example, "comment"
     * fills translatedComment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "original_location",
            "author", "created", "original_language_code", "original_comment", "comment", "like_count",
            "reply_count", "images", "recent_answers", "parent", "feed_item")

    /**
     * One adapter is shared by all five non-null string keys, including id, original_location and
     * the three comment-text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    private val ultronPublicUserAdapter: JsonAdapter<UltronPublicUser> =
            moshi.adapter<UltronPublicUser>(UltronPublicUser::class.java, emptySet(), "author")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(), "created")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "likeCount")

    private val listOfUltronCommentImageAdapter: JsonAdapter<List<UltronCommentImage>> =
            moshi.adapter<List<UltronCommentImage>>(Types.newParameterizedType(List::class.java, UltronCommentImage::class.java),
            emptySet(), "images")

    private val listOfUltronCommentAdapter: JsonAdapter<List<UltronComment>> =
            moshi.adapter<List<UltronComment>>(Types.newParameterizedType(List::class.java, UltronComment::class.java),
            emptySet(), "recentAnswers")

    /**
     * This separate nullable adapter lets a JSON null for parent be stored instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "parent")

    private val nullableUltronFeedItemWrapperAdapter: JsonAdapter<UltronFeedItemWrapper?> =
            moshi.adapter<UltronFeedItemWrapper>(UltronFeedItemWrapper::class.java, emptySet(), "feedItem")

    /**
     * Holds the reflective defaults constructor across calls. It is filled on the first payload
     * that lacks any defaulted key.
     */
    @Volatile
    private var constructorRef: Constructor<UltronComment>? = null

    override fun fromJson(reader: JsonReader): UltronComment {
        // Only bits 4 to 12 are ever cleared. Bits 0 to 3 stay set because the four required keys
        // are checked separately for null.
        var mask0 = -1
        var id: String? = null
        var originalLocation: String? = null
        var author: UltronPublicUser? = null
        var created: Date? = null
        var originalLanguage: String? = null
        var originalComment: String? = null
        var translatedComment: String? = null
        // These start at 0, not null, because on the defaults path they go to int parameters of
        // the reflective constructor, where a null could not be unboxed. When their bits are still
        // set, the constructor replaces them with its defaults.
        var likeCount: Int? = 0
        var replyCount: Int? = 0
        var images: List<UltronCommentImage>? = null
        var recentAnswers: List<UltronComment>? = null
        var parent: String? = null
        var feedItem: UltronFeedItemWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required keys clear no bit. The missingProperty checks after the loop
                    // enforce that they arrived.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    originalLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "originalLocation", "original_location", reader)
                }
                2 -> {
                    author = ultronPublicUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                            "author", reader)
                }
                3 -> {
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)
                }
                4 -> {
                    originalLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalLanguage",
                            "original_language_code", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    originalComment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalComment",
                            "original_comment", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    translatedComment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translatedComment",
                            "comment", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
                            "like_count", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
                            "reply_count", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    images = listOfUltronCommentImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                            "images", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // Nested answers go through Moshi's adapter for a list of UltronComment, so
                    // each element is read as a full comment object.
                    recentAnswers = listOfUltronCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentAnswers",
                            "recent_answers", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // An explicit null is kept and still clears bit 11, so it overrides the
                    // constructor default. Only an absent key gets the default.
                    parent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    feedItem = nullableUltronFeedItemWrapperAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The target keeps every bit except 4 to 12, which is -8177. It matches only when all nine
        // defaulted keys were seen, and then no reflection is needed.
        return if (mask0 == (1 shl 4).inv() and (1 shl 5).inv() and (1 shl 6).inv() and (1 shl 7).inv() and (1 shl 8).inv() and (1 shl 9).inv() and (1 shl 10).inv() and (1 shl 11).inv() and (1 shl 12).inv()) {
            @Suppress("UNCHECKED_CAST")
            UltronComment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                originalLocation = originalLocation ?: throw Util.missingProperty("originalLocation",
                        "original_location", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                originalLanguage = originalLanguage as String,
                originalComment = originalComment as String,
                translatedComment = translatedComment as String,
                likeCount = likeCount as Int,
                replyCount = replyCount as Int,
                images = images as List<UltronCommentImage>,
                recentAnswers = recentAnswers as List<UltronComment>,
                parent = parent,
                feedItem = feedItem
            )
        } else {
            // Example: a payload with only the four required keys leaves mask0 at -1, so all nine
            // defaulted parameters take their declared defaults. The types are the thirteen
            // properties, then the mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: UltronComment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    UltronPublicUser::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    UltronFeedItemWrapper::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Missing required keys throw here, naming the JSON key, before the reflective call is
            // made.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    originalLocation ?: throw Util.missingProperty("originalLocation", "original_location",
                            reader),
                    author ?: throw Util.missingProperty("author", "author", reader),
                    created ?: throw Util.missingProperty("created", "created", reader),
                    originalLanguage,
                    originalComment,
                    translatedComment,
                    likeCount,
                    replyCount,
                    images,
                    recentAnswers,
                    parent,
                    feedItem,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all thirteen keys in the order of options, including parent and feed_item when they
     * are null.
     */
    override fun toJson(writer: JsonWriter, value_: UltronComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("original_location")
        stringAdapter.toJson(writer, value_.originalLocation)
        writer.name("author")
        ultronPublicUserAdapter.toJson(writer, value_.author)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("original_language_code")
        stringAdapter.toJson(writer, value_.originalLanguage)
        writer.name("original_comment")
        stringAdapter.toJson(writer, value_.originalComment)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.translatedComment)
        writer.name("like_count")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("reply_count")
        intAdapter.toJson(writer, value_.replyCount)
        writer.name("images")
        listOfUltronCommentImageAdapter.toJson(writer, value_.images)
        writer.name("recent_answers")
        listOfUltronCommentAdapter.toJson(writer, value_.recentAnswers)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.name("feed_item")
        nullableUltronFeedItemWrapperAdapter.toJson(writer, value_.feedItem)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for UltronComment and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UltronComment").append(')')
    }
}
