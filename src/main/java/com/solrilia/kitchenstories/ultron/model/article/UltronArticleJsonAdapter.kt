/*
 * Reads and writes UltronArticle JSON for Moshi, mapping names such as content_id and
 * user_reactions to the Kotlin properties. fromJson walks the object once, filling one nullable
 * local per property and clearing a bit in mask0 for each defaulted property it sees. Afterwards
 * it calls either the primary constructor or, when some defaulted properties were absent, the
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all eleven
 * names in a fixed order through the same nested adapters, which are built once from the given
 * Moshi instance.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.PublishingDates
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.base.UltronTag
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UltronArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltronArticle>() {

    /**
     * The order here fixes the indices selectName returns in fromJson, from 0 for id to 10 for
     * content, so adding or reordering names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "content_id",
            "title",
            "author",
            "publishing",
            "url",
            "image",
            "subtitle",
            "user_reactions",
            "tags",
            "content")

    /**
     * One String adapter serves id, content_id, title, url and subtitle; the last argument names
     * the property for Moshi's lookup and error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val ultronPublicUserAdapter: JsonAdapter<UltronPublicUser> =
            moshi.adapter<UltronPublicUser>(UltronPublicUser::class.java, emptySet(), "author")

    private val publishingDatesAdapter: JsonAdapter<PublishingDates> =
            moshi.adapter<PublishingDates>(PublishingDates::class.java, emptySet(), "publishing")

    /**
     * Of the nested adapters, only this one's null result is accepted without error, matching the
     * nullable image property.
     */
    private val nullableUltronImageAdapter: JsonAdapter<UltronImage?> =
            moshi.adapter<UltronImage?>(UltronImage::class.java, emptySet(), "image")

    private val ultronArticleUserReactionsAdapter: JsonAdapter<UltronArticleUserReactions> =
            moshi.adapter<UltronArticleUserReactions>(UltronArticleUserReactions::class.java,
            emptySet(), "userReactions")

    /**
     * The element type is built with Types.newParameterizedType so Moshi resolves an adapter for
     * List<UltronTag> rather than a raw List.
     */
    private val listOfUltronTagAdapter: JsonAdapter<List<UltronTag>> =
            moshi.adapter<List<UltronTag>>(Types.newParameterizedType(List::class.java,
            UltronTag::class.java), emptySet(), "tags")

    private val listOfUltronContentItemAdapter: JsonAdapter<List<UltronContentItem>> =
            moshi.adapter<List<UltronContentItem>>(Types.newParameterizedType(List::class.java,
            UltronContentItem::class.java), emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<UltronArticle>? = null

    /**
     * A null local after the loop means the key never appeared, which missingProperty reports; a
     * JSON null for a non-null property fails earlier through unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): UltronArticle {
        var id: String? = null
        var contentId: String? = null
        var title: String? = null
        var author: UltronPublicUser? = null
        var publishing: PublishingDates? = null
        var url: String? = null
        var image: UltronImage? = null
        var subtitle: String? = null
        var userReactions: UltronArticleUserReactions? = null
        var tags: List<UltronTag>? = null
        var content: List<UltronContentItem>? = null
        // -1 has every bit set; bits 6 to 10 stand for image, subtitle, user_reactions, tags and
        // content, the constructor parameters at those zero-based positions, and a bit still set
        // means use the Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; a later occurrence simply overwrites the local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentId", "content_id", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    author = ultronPublicUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "author", "author", reader)
                }
                4 -> {
                    publishing = publishingDatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "publishing", "publishing", reader)
                }
                5 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                6 -> {
                    image = nullableUltronImageAdapter.fromJson(reader)
                    // Clearing bit 6 records that image was supplied, even as an explicit null, so
                    // that null is passed instead of the default.
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    userReactions = ultronArticleUserReactionsAdapter.fromJson(reader)
                            ?:
                            throw Util.unexpectedNull("userReactions", "user_reactions", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    tags = listOfUltronTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tags", "tags", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    content = listOfUltronContentItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == -1985) {
            // The casts hold because a cleared bit means its branch stored a non-null value; the
            // elvis checks report the first missing required key in parameter order.
            @Suppress("UNCHECKED_CAST")
            return UltronArticle(
                          id ?: throw Util.missingProperty("id", "id", reader),
                          contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
                          title ?: throw Util.missingProperty("title", "title", reader),
                          author ?: throw Util.missingProperty("author", "author", reader),
                          publishing ?: throw Util.missingProperty("publishing", "publishing", reader),
                          url ?: throw Util.missingProperty("url", "url", reader),
                      image,
                      subtitle as String,
                  userReactions as UltronArticleUserReactions,
                  tags as List<UltronTag>,
                  content as List<UltronContentItem>
            )
        }

        // The defaults constructor takes the eleven properties, then the Int mask, then a
        // DefaultConstructorMarker; if this list stops matching UltronArticle,
        // getDeclaredConstructor throws.
        val constructorRef= constructorRef ?:
                UltronArticle::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        UltronPublicUser::class.java,
                        PublishingDates::class.java,
                        String::class.java,
                        UltronImage::class.java,
                        String::class.java,
                        UltronArticleUserReactions::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Absent defaulted properties are passed as null placeholders; the bits still set in mask0
        // make the constructor substitute UltronArticle's defaults instead.
        return constructorRef.newInstance(
                  id ?: throw Util.missingProperty("id", "id", reader),
                  contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
                  title ?: throw Util.missingProperty("title", "title", reader),
                  author ?: throw Util.missingProperty("author", "author", reader),
                  publishing ?: throw Util.missingProperty("publishing", "publishing", reader),
                  url ?: throw Util.missingProperty("url", "url", reader),
                  image,
              subtitle,
              userReactions,
              tags,
              content,
              mask0,
              null
        )
    }

    /**
     * A null value must go through a nullSafe wrapper. All eleven names are written in options
     * order, and a null image is handed to the nullable adapter, so whether its key appears
     * follows the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: UltronArticle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("content_id")
        stringAdapter.toJson(writer, value.contentId)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("author")
        ultronPublicUserAdapter.toJson(writer, value.author)

        writer.name("publishing")
        publishingDatesAdapter.toJson(writer, value.publishing)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("image")
        nullableUltronImageAdapter.toJson(writer, value.image)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("user_reactions")
        ultronArticleUserReactionsAdapter.toJson(writer, value.userReactions)

        writer.name("tags")
        listOfUltronTagAdapter.toJson(writer, value.tags)

        writer.name("content")
        listOfUltronContentItemAdapter.toJson(writer, value.content)

        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(UltronArticle): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UltronArticle").append(')')
    }
}
