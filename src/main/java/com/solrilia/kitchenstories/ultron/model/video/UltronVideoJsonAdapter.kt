/*
 * Converts UltronVideo objects to and from JSON objects with Moshi, passing each field to a
 * per-type adapter that is fetched once from the Moshi instance at construction. fromJson walks
 * the object's keys, stores each known value in a local, and clears one mask bit for each
 * defaulted property it sees. After the object closes, that mask chooses between the plain
 * constructor and a cached reflective constructor that fills unseen fields with their declared
 * defaults. toJson writes every property back under the same JSON names in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.solrilia.kitchenstories.ultron.model.base.PublishingDates
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltronVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronVideo>() {
    /**
     * Names are listed in constructor-parameter order. So the index that selectName returns is the
     * branch number below, and from 3 upward it is also the mask bit cleared for that property.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("id", "content_id", "url", "publishing", "image", "type", "title", "duration",
            "user_reactions", "width", "height")

    /**
     * This one string adapter serves id, content_id, url and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    private val nullablePublishingDatesAdapter: JsonAdapter<PublishingDates?> =
            moshi.adapter<PublishingDates>(PublishingDates::class.java, emptySet(), "publishing")

    private val nullableUltronImageAdapter: JsonAdapter<UltronImage?> = moshi.adapter<UltronImage>(UltronImage::class.java,
            emptySet(), "image")

    private val ultronVideoTypeAdapter: JsonAdapter<UltronVideoType> =
            moshi.adapter<UltronVideoType>(UltronVideoType::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "duration")

    private val ultronVideoUserReactionsAdapter: JsonAdapter<UltronVideoUserReactions> =
            moshi.adapter<UltronVideoUserReactions>(UltronVideoUserReactions::class.java, emptySet(), "userReactions")

    /**
     * Filled lazily on the first read that lacks a defaulted field, so reflection runs only then;
     * volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UltronVideo>? = null

    /**
     * The required id, content_id and url have no defaults and are checked only after the whole
     * object is read, with a missing-property error if absent. A JSON null for a non-nullable
     * field throws as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): UltronVideo {
        var id: String? = null
        var contentId: String? = null
        var url: String? = null
        var publishingDates: PublishingDates? = null
        var images: UltronImage? = null
        var type: UltronVideoType? = null
        var title: String? = null
        var duration: Int? = 0
        var userReactions: UltronVideoUserReactions? = null
        var width: Int? = 0
        var height: Int? = 0
        // All bits start set. Bit n stands for constructor parameter n and is cleared when that
        // property is read, so a bit still set at the end means "use the declared default".
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value wins; clearing the same mask bit again changes
                // nothing.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> contentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentId", "content_id", reader)
                2 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                3 -> {
                    // publishing and image accept JSON null, which still clears the bit, so an
                    // explicit null is kept as read.
                    publishingDates = nullablePublishingDatesAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    images = nullableUltronImageAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    type = ultronVideoTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    duration = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    userReactions = ultronVideoUserReactionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userReactions", "user_reactions", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    width = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("width", "width", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    height = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff807 is -1 with bits 3 through 10 cleared, which means all eight defaulted
        // properties were present. Only then do the casts and !! below rest on values that were
        // actually read.
        if (mask == 0xfffff807.toInt()) {
            // All properties with defaults were read, so the constructor is called directly
            return UltronVideo(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    contentId = contentId ?: throw Util.missingProperty("contentId", "content_id",
                            reader),
                    url = url ?: throw Util.missingProperty("url", "url", reader),
                    publishing = publishingDates,
                    image = images,
                    type = type as UltronVideoType,
                    title = title as String,
                    duration = duration!!,
                    userReactions = userReactions as UltronVideoUserReactions,
                    width = width!!,
                    height = height!!
            )
        } else {
            // Fallback to the synthetic constructor that fills in the defaults from the mask
            val localConstructorRef = constructorRef
                    ?: UltronVideo::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            PublishingDates::class.java, UltronImage::class.java,
                            UltronVideoType::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            UltronVideoUserReactions::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored only after a successful lookup; threads that race here may each
                        // do the lookup before one of them stores it.
                        constructorRef = it
                    }

            // Example: an object with only id, content_id, url and title leaves mask at
            // 0xffffffbf. Bits 3–5 and 7–10 stay set, so publishing, image, type, duration,
            // user_reactions, width and height take their defaults, and the nulls or zeros passed
            // for them are replaced. The trailing null fills the default-constructor marker slot.
            return localConstructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
                    url ?: throw Util.missingProperty("url", "url", reader),
                    publishingDates,
                    images,
                    type,
                    title,
                    duration,
                    userReactions,
                    width,
                    height,
                    mask, null)
        }
    }

    /**
     * Every property is written, including defaulted and nullable ones, under the names that
     * options reads. So, as long as the writer keeps nulls, this output read back by fromJson
     * takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: UltronVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("content_id")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("publishing")
        nullablePublishingDatesAdapter.toJson(writer, value.publishing)
        writer.name("image")
        nullableUltronImageAdapter.toJson(writer, value.image)
        writer.name("type")
        ultronVideoTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("user_reactions")
        ultronVideoUserReactionsAdapter.toJson(writer, value.userReactions)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(UltronVideo)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String {
        return StringBuilder(33)
                .append("GeneratedJsonAdapter(").append("UltronVideo").append(')').toString()
    }
}
