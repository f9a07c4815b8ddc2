/*
 * Reads and writes UltronRecipeUserReactions as a JSON object whose six snake_case keys hold the
 * rating, four counts and the image list. fromJson collects values into locals and records in an
 * int bitmask which keys appeared. When all six keys appeared it calls the primary constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor through reflection, so absent
 * properties take their declared defaults. That constructor is looked up once and cached in
 * constructorRef, and toJson writes all six keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronRecipeUserReactionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronRecipeUserReactions>() {

    /**
     * Key order matters: selectName returns the position of the matched key in this list, and each
     * index picks one branch and one mask bit in fromJson, e.g. rating is index 0 with bit 1 and
     * images is index 5 with bit 32.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("rating", "rating_count", "like_count", "comments_count", "images_count", "images")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.java,
        emptySet(), "rating"
    )

    /**
     * One Int adapter serves all four count fields, not only ratingCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "ratingCount"
    )

    private val listOfUltronCommentImageAdapter: JsonAdapter<List<UltronCommentImage>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            UltronCommentImage::class.java
        ), emptySet(), "images")

    /**
     * The capacity of 47 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UltronRecipeUserReactions").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<UltronRecipeUserReactions>? = null

    override fun fromJson(reader: JsonReader): UltronRecipeUserReactions {
        // These initial values reach a constructor only on the reflection path, and only for
        // absent keys, whose mask bits stay set so the defaults constructor ignores them.
        var rating: Float? = 0f
        var ratingCount: Int? = 0
        var likeCount: Int? = 0
        var commentsCount: Int? = 0
        var imagesCount: Int? = 0
        var images: List<UltronCommentImage>? = null
        reader.beginObject()
        // -1 sets every bit, and each key read clears its own bit, so a bit still set among the
        // low six marks a property to default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, whether that value
                    // is nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws instead of falling back to a default, and if
                    // a key repeats, the last value read wins.
                    rating = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rating", "rating", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ratingCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratingCount", "rating_count", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    likeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likeCount", "like_count", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    commentsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentsCount", "comments_count", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    imagesCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imagesCount", "images_count", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    images = listOfUltronCommentImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, i.e. -1 & ~63, so every key was present and
        // none of the non-null assertions can fail.
        if (mask == -64) {
            return UltronRecipeUserReactions(
                rating = rating!!,
                ratingCount = ratingCount!!,
                likeCount = likeCount!!,
                commentsCount = commentsCount!!,
                imagesCount = imagesCount!!,
                images = images!!
            )
        } else {
            // Example: {"rating":4.5,"like_count":3} leaves mask -1 & ~1 & ~4 = -6, so
            // ratingCount, commentsCount, imagesCount and images take their defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<UltronRecipeUserReactions>? = this.constructorRef
            if (localConstructor == null) { // Avoid reflection until it is necessary
                // The parameter types must match the synthetic constructor exactly: the six
                // properties, then the Int mask, then the DefaultConstructorMarker, in the same
                // order as the arguments below.
                localConstructor = UltronRecipeUserReactions::class.java.getDeclaredConstructor(
                        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        this@UltronRecipeUserReactionsJsonAdapter.constructorRef = this
                    }
            }
            return localConstructor.newInstance(
                    rating,
                    ratingCount,
                    likeCount,
                    commentsCount,
                    imagesCount,
                    images,
                    mask,
                    // DefaultConstructorMarker
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: UltronRecipeUserReactions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same snake_case spelling that fromJson reads, so the output can
        // be read back.
        writer.beginObject()
        writer.name("rating")
        floatAdapter.toJson(writer, value.rating)
        writer.name("rating_count")
        intAdapter.toJson(writer, value.ratingCount)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("images_count")
        intAdapter.toJson(writer, value.imagesCount)
        writer.name("images")
        listOfUltronCommentImageAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
