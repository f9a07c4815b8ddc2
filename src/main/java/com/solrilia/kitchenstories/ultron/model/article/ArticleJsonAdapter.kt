/*
 * Reads and writes an Article from Ultron's JSON by hand, key by key. fromJson matches each key
 * against options and reads the value, with the adapter for that slot, into an 18-slot array. It
 * then builds an Article from the four required slots and copies the rest in, falling back to the
 * constructor's defaults. toJson writes all 18 keys under the same names, so its output reads back
 * through fromJson.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.comment.Comment
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage
import com.solrilia.kitchenstories.ultron.model.user.User
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * [JsonAdapter] for [Article] (its @JsonClass names it). Only id, title, cell_image and author are
 * required; an absent key keeps Article's default, an explicit null is rejected for non-null fields.
 */
class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    /**
     * The order of these names fixes both the index that selectName returns and the slot in
     * values. Index 17 has no branch of its own and falls to else, so a new key needs its own
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "cell_image",
            "author", "subtitle", "content", "like_count", "comments_count", "images_count", "images",
            "comments", "tags", "partners", "url", "content_id", "slug", "published_at",
            "externallyParsedVideo")
    /**
     * nonNull makes a JSON null throw JsonDataException on read, and makes a null value throw on
     * write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    /**
     * nullSafe reads a JSON null as null and writes null as JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java).nonNull()
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java).nonNull()
    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java).nullSafe()
    private val listOfContentAdapter: JsonAdapter<List<Content>> = listAdapter(moshi, Content::class.java)
    private val listOfCommentImageAdapter: JsonAdapter<List<CommentImage>> = listAdapter(moshi, CommentImage::class.java)
    private val listOfCommentAdapter: JsonAdapter<List<Comment>> = listAdapter(moshi, Comment::class.java)
    private val listOfTagAdapter: JsonAdapter<List<Tag>> = listAdapter(moshi, Tag::class.java)
    private val listOfPartnerTagAdapter: JsonAdapter<List<PartnerTag>> = listAdapter(moshi, PartnerTag::class.java)

    /**
     * Builds the List<T> type so that Moshi returns a list adapter for the element class.
     */
    private fun <T> listAdapter(moshi: Moshi, type: Class<T>): JsonAdapter<List<T>> =
            moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(Article)"

    override fun fromJson(reader: JsonReader): Article {
        // There is one slot per entry in options. A slot left null means the key was absent, or,
        // for the nullable keys, that its value was null.
        val values = arrayOfNulls<Any>(18)
        // values[17] is null both when the video key is absent and when its value is null, so this
        // flag tells the two apart. {"externallyParsedVideo": null} sets the video to null, while
        // a missing key keeps the default.
        var videoIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // The key's index in options picks its adapter; content_id and the video may be null.
            val value: Any? = when (index) {
                -1 -> {
                    // Unknown keys are skipped together with their value, and continue keeps -1
                    // from being used as an index.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0, 1, 4, 13, 15 -> stringAdapter.fromJson(reader)
                2 -> imageAdapter.fromJson(reader)
                3 -> userAdapter.fromJson(reader)
                5 -> listOfContentAdapter.fromJson(reader)
                6, 7, 8 -> intAdapter.fromJson(reader)
                9 -> listOfCommentImageAdapter.fromJson(reader)
                10 -> listOfCommentAdapter.fromJson(reader)
                11 -> listOfTagAdapter.fromJson(reader)
                12 -> listOfPartnerTagAdapter.fromJson(reader)
                14 -> nullableStringAdapter.fromJson(reader)
                16 -> dateAdapter.fromJson(reader)
                else -> nullableVideoAdapter.fromJson(reader).also { videoIsSet = true }
            }
            // A key that appears twice keeps its last value.
            values[index] = value
        }
        reader.endObject()
        // The message uses the Kotlin property name, so a missing cell_image is reported as image.
        fun required(index: Int, name: String): Any = values[index]
                ?: throw JsonDataException("Required property '$name' missing at ${reader.path}")
        // The four required values are checked and cast first; the rest are filled in through
        // copy.
        val result = Article(required(0, "id") as String, required(1, "title") as String,
                required(2, "image") as Image, required(3, "author") as User)
        // Because of the ?: fallback, a null content_id ends up as Article's default contentId
        // rather than null. Only the video can be set to null.
        @Suppress("UNCHECKED_CAST")
        return result.copy(
                subtitle = values[4] as String? ?: result.subtitle,
                content = values[5] as List<Content>? ?: result.content,
                likeCount = values[6] as Int? ?: result.likeCount,
                commentsCount = values[7] as Int? ?: result.commentsCount,
                commentImagesCount = values[8] as Int? ?: result.commentImagesCount,
                commentImages = values[9] as List<CommentImage>? ?: result.commentImages,
                comments = values[10] as List<Comment>? ?: result.comments,
                tags = values[11] as List<Tag>? ?: result.tags,
                partners = values[12] as List<PartnerTag>? ?: result.partners,
                url = values[13] as String? ?: result.url,
                contentId = values[14] as String? ?: result.contentId,
                slug = values[15] as String? ?: result.slug,
                publishedAt = values[16] as Date? ?: result.publishedAt,
                externallyParsedVideo = if (videoIsSet) values[17] as Video? else result.externallyParsedVideo)
    }

    /**
     * Every key is written, including nulls for content_id and the video.
     */
    override fun toJson(writer: JsonWriter, value: Article?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("cell_image")
        // The image is written under cell_image and commentImagesCount under images_count,
        // matching the keys fromJson reads.
        imageAdapter.toJson(writer, value.image)
        writer.name("author")
        userAdapter.toJson(writer, value.author)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("content")
        listOfContentAdapter.toJson(writer, value.content)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("images_count")
        intAdapter.toJson(writer, value.commentImagesCount)
        writer.name("images")
        listOfCommentImageAdapter.toJson(writer, value.commentImages)
        writer.name("comments")
        listOfCommentAdapter.toJson(writer, value.comments)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value.tags)
        writer.name("partners")
        listOfPartnerTagAdapter.toJson(writer, value.partners)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("published_at")
        // published_at goes through the non-null Date adapter, so a null date would throw here.
        dateAdapter.toJson(writer, value.publishedAt)
        writer.name("externallyParsedVideo")
        nullableVideoAdapter.toJson(writer, value.externallyParsedVideo)
        writer.endObject()
    }
}
