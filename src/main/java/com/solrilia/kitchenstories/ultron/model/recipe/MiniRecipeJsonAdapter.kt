/*
 * Converts MiniRecipe to and from JSON objects with Moshi, handing each property to an adapter
 * obtained from the Moshi instance at construction. fromJson reads keys in any order into local
 * variables and builds a MiniRecipe from the three required values. It then copies in every
 * optional value that was present, so absent keys keep the class defaults. toJson writes all
 * nineteen keys under the same wire names that fromJson accepts, so its output can be read back.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.comment.Comment
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class MiniRecipeJsonAdapter(moshi: Moshi) : JsonAdapter<MiniRecipe>() {
    /**
     * Each when branch in fromJson matches selectName's index into this list, so inserting or
     * reordering a name here shifts every later branch onto the wrong property. The same names are
     * repeated as literals in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "cell_image",
        "type", "video", "like_count", "rating", "rating_count", "comments_count",
        "images_count", "images", "comments", "preparation_time", "baking_time", "resting_time",
        "tags", "partners", "content_id", "slug")

    /**
     * The nonNull adapters reject a JSON null. The nullSafe adapters below let null through for
     * the three properties that may be null: video, rating and content_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java).nonNull()
    private val recipeTypeAdapter: JsonAdapter<RecipeType> = moshi.adapter(RecipeType::class.java).nonNull()
    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java).nullSafe()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java).nullSafe()
    private val listOfCommentImageAdapter: JsonAdapter<List<CommentImage>> =
        moshi.adapter<List<CommentImage>>(Types.newParameterizedType(List::class.java, CommentImage::class.java))
            .nonNull()
    private val listOfCommentAdapter: JsonAdapter<List<Comment>> =
        moshi.adapter<List<Comment>>(Types.newParameterizedType(List::class.java, Comment::class.java)).nonNull()
    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter<List<Tag>>(Types.newParameterizedType(List::class.java, Tag::class.java)).nonNull()
    private val listOfPartnerTagAdapter: JsonAdapter<List<PartnerTag>>
            = moshi.adapter<List<PartnerTag>>(Types.newParameterizedType(List::class.java, PartnerTag::class.java)).nonNull()
    /**
     * String is adapted twice: stringAdapter refuses null for id, title and slug, while this one
     * accepts null for content_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MiniRecipe {
        // Every local starts as null, so after the loop a null means the key never appeared. If a
        // key repeats, the last value wins, because each branch simply overwrites.
        var id: String? = null
        var title: String? = null
        var image: Image? = null
        var type: RecipeType? = null
        var video: Video? = null
        // The IsSet flags exist only for the nullable properties, where null is a legal decoded
        // value and so cannot also mean absent.
        var videoIsSet = false
        var likeCount: Int? = null
        var rating: Float? = null
        var ratingIsSet = false
        var ratingCount: Int? = null
        var commentsCount: Int? = null
        var imagesCount: Int? = null
        var commentImages: List<CommentImage>? = null
        var comments: List<Comment>? = null
        var preparationTime: Int? = null
        var bakingTime: Int? = null
        var restingTime: Int? = null
        var tags: List<Tag>? = null
        var partners: List<PartnerTag>? = null
        var contentId: String? = null
        var contentIdIsSet = false
        var slug: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming the name, so the
                    // name and then its whole value, nested object or array included, are skipped
                    // to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-null key fails with a JsonDataException carrying the
                // reader path, rather than falling back to the default.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> image = imageAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'image' was null at ${reader.path}")
                3 -> type = recipeTypeAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                4 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    videoIsSet = true
                }
                5 -> likeCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'likeCount' was null at ${reader.path}")
                6 -> {
                    // {"rating": null} sets rating to null with ratingIsSet true, so the default
                    // is replaced by null. With no rating key, ratingIsSet stays false and the
                    // default is kept.
                    rating = nullableFloatAdapter.fromJson(reader)
                    ratingIsSet = true
                }
                7 -> ratingCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'ratingCount' was null at ${reader.path}")
                8 -> commentsCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'commentsCount' was null at ${reader.path}")
                // The images_count key fills commentImagesCount on MiniRecipe, and the images key
                // below fills commentImages.
                9 -> imagesCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'commentImagesCount' was null at ${reader.path}")
                10 -> commentImages = listOfCommentImageAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'commentImages' was null at ${reader.path}")
                11 -> comments = listOfCommentAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'comments' was null at ${reader.path}")
                12 -> preparationTime = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'preparationTime' was null at ${reader.path}")
                13 -> bakingTime = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'bakingTime' was null at ${reader.path}")
                14 -> restingTime = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'restingTime' was null at ${reader.path}")
                15 -> tags = listOfTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tags' was null at ${reader.path}")
                16 -> partners = listOfPartnerTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'partners' was null at ${reader.path}")
                17 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    contentIdIsSet = true
                }
                18 -> slug = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'slug' was null at ${reader.path}")
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned for whatever
        // encloses this object.
        reader.endObject()

        // properties absent from the JSON keep the defaults of MiniRecipe
        val recipe = MiniRecipe(id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            image ?: throw JsonDataException("Required property 'image' missing at ${reader.path}"))
        // copy builds the result, and the constructed recipe only supplies defaults. Example:
        // {"id":"a","title":"t","cell_image":{...},"like_count":5} keeps the constructor defaults
        // for every property except likeCount, which becomes 5. A missing id, title or cell_image
        // throws before this point.
        return recipe
            .copy(
                type = type ?: recipe.type,
                video = if (videoIsSet) video else recipe.video,
                likeCount = likeCount ?: recipe.likeCount,
                rating = if (ratingIsSet) rating else recipe.rating,
                ratingCount = ratingCount ?: recipe.ratingCount,
                commentsCount = commentsCount ?: recipe.commentsCount,
                commentImagesCount = imagesCount ?: recipe.commentImagesCount,
                commentImages = commentImages ?: recipe.commentImages,
                comments = comments ?: recipe.comments,
                preparationTime = preparationTime ?: recipe.preparationTime,
                bakingTime = bakingTime ?: recipe.bakingTime,
                restingTime = restingTime ?: recipe.restingTime,
                tags = tags ?: recipe.tags,
                partners = partners ?: recipe.partners,
                contentId = if(contentIdIsSet) contentId else recipe.contentId,
                slug = slug ?: recipe.slug)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MiniRecipe?) {
        // Null is refused here; to write a nullable MiniRecipe, callers wrap this adapter with
        // nullSafe, as the message says.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written, defaults included, in the order of the options list. The
        // writer's serializeNulls setting decides whether a null video, rating or content_id
        // appears in the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("cell_image")
        imageAdapter.toJson(writer, value.image)
        writer.name("type")
        recipeTypeAdapter.toJson(writer, value.type)
        writer.name("video")
        nullableVideoAdapter.toJson(writer, value.video)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value.rating)
        writer.name("rating_count")
        intAdapter.toJson(writer, value.ratingCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("images_count")
        intAdapter.toJson(writer, value.commentImagesCount)
        writer.name("images")
        listOfCommentImageAdapter.toJson(writer, value.commentImages)
        writer.name("comments")
        listOfCommentAdapter.toJson(writer, value.comments)
        writer.name("preparation_time")
        intAdapter.toJson(writer, value.preparationTime)
        writer.name("baking_time")
        intAdapter.toJson(writer, value.bakingTime)
        writer.name("resting_time")
        intAdapter.toJson(writer, value.restingTime)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value.tags)
        writer.name("partners")
        listOfPartnerTagAdapter.toJson(writer, value.partners)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MiniRecipe)"
    }
}
