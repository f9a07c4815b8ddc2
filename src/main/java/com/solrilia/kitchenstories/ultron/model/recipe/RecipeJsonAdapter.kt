/*
 * Converts Recipe objects to and from JSON objects with Moshi, and maps snake_case keys such as
 * cell_image, images and images_count onto Recipe properties. The constructor gets one delegate
 * adapter per property type from the supplied Moshi instance. It wraps each delegate with
 * nonNull() or nullSafe(), depending on whether that property may hold null. fromJson walks the
 * object key by key, matching names against a fixed option table by index, and collects values
 * into locals. It then requires id, title and cell_image and lays every other value it found over
 * a default Recipe via copy. toJson writes the same 35 keys in the same order, so fromJson can
 * read its output back.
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

/**
 * Instances hold only the adapters built at construction and keep nothing between calls, since
 * fromJson parses into locals; one instance can therefore serve repeated reads and writes.
 */
class RecipeJsonAdapter(moshi: Moshi) : JsonAdapter<Recipe>() {
    /**
     * Key table for selectName: the position of each name here is the number its branch in
     * fromJson matches. Inserting, removing or reordering a name shifts every later branch, so
     * both places must change together.
     */
    private val options: JsonReader.Options

    /**
     * Used for String properties that may not be null; the nonNull() wrapper throws
     * JsonDataException on a JSON null when reading and rejects a null when writing.
     */
    private val stringAdapter: JsonAdapter<String>

    private val imageAdapter: JsonAdapter<Image>

    private val recipeTypeAdapter: JsonAdapter<RecipeType>

    /**
     * Reads and writes the single video property, where JSON null is allowed and becomes Kotlin
     * null.
     */
    private val nullableVideoAdapter: JsonAdapter<Video?>

    /**
     * Shared by every count, nutrition value and time property, all of which are non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int>

    /**
     * Used only for rating, the one numeric property that accepts null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?>

    private val listOfCommentAdapter: JsonAdapter<List<Comment>>

    private val listOfCommentImageAdapter: JsonAdapter<List<CommentImage>>

    private val difficultyAdapter: JsonAdapter<Difficulty>

    /**
     * Built from the same String adapter as stringAdapter, but nullSafe() passes JSON null through
     * as Kotlin null; used for the testimonial texts, bloggerArticleId and contentId.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableImageAdapter: JsonAdapter<Image?>

    private val listOfFeedIngredientAdapter: JsonAdapter<List<FeedIngredient>>

    private val listOfUtensilAdapter: JsonAdapter<List<Utensil>>

    private val listOfStepAdapter: JsonAdapter<List<Step>>

    private val listOfVideoAdapter: JsonAdapter<List<Video>>

    private val listOfTagAdapter: JsonAdapter<List<Tag>>

    private val listOfPartnerTagAdapter: JsonAdapter<List<PartnerTag>>

    init {
        val options = JsonReader.Options.of("id", "title", "cell_image", "type", "video",
            "like_count", "rating", "rating_count", "comments_count", "comments", "images_count",
            "images", "difficulty", "servings", "calories", "fat", "carbohydrate", "protein",
            "testimonial", "testimonial_author", "testimonial_link", "testimonial_image",
            "blogger_article_id", "preparation_time", "baking_time", "resting_time",
            "ingredients", "utensils", "steps", "howto_videos", "tags", "partners", "content_id",
            "slug", "url")
        this.options = options

        // Each adapter is looked up once here rather than on every call. If Moshi cannot build an
        // adapter for any nested type, construction fails instead of a later parse.
        val stringAdapter = moshi.adapter(String::class.java).nonNull()
        this.stringAdapter = stringAdapter

        val imageAdapter = moshi.adapter(Image::class.java).nonNull()
        this.imageAdapter = imageAdapter

        val recipeTypeAdapter = moshi.adapter(RecipeType::class.java).nonNull()
        this.recipeTypeAdapter = recipeTypeAdapter

        val nullableVideoAdapter = moshi.adapter(Video::class.java).nullSafe()
        this.nullableVideoAdapter = nullableVideoAdapter

        val intAdapter = moshi.adapter(Int::class.java).nonNull()
        this.intAdapter = intAdapter

        val nullableFloatAdapter = moshi.adapter(Float::class.java).nullSafe()
        this.nullableFloatAdapter = nullableFloatAdapter

        // List adapters are requested with a parameterized List type, because List::class.java
        // alone erases the element type and Moshi could not pick the element adapter.
        val listOfCommentAdapter = moshi.adapter<List<Comment>>(
            Types.newParameterizedType(List::class.java, Comment::class.java)).nonNull()
        this.listOfCommentAdapter = listOfCommentAdapter

        val listOfCommentImageAdapter = moshi.adapter<List<CommentImage>>(
            Types.newParameterizedType(List::class.java, CommentImage::class.java)).nonNull()
        this.listOfCommentImageAdapter = listOfCommentImageAdapter

        val difficultyAdapter = moshi.adapter(Difficulty::class.java).nonNull()
        this.difficultyAdapter = difficultyAdapter

        val nullableStringAdapter = moshi.adapter(String::class.java).nullSafe()
        this.nullableStringAdapter = nullableStringAdapter

        val nullableImageAdapter = moshi.adapter(Image::class.java).nullSafe()
        this.nullableImageAdapter = nullableImageAdapter

        val listOfFeedIngredientAdapter = moshi.adapter<List<FeedIngredient>>(
            Types.newParameterizedType(List::class.java, FeedIngredient::class.java)).nonNull()
        this.listOfFeedIngredientAdapter = listOfFeedIngredientAdapter

        val listOfUtensilAdapter = moshi.adapter<List<Utensil>>(
            Types.newParameterizedType(List::class.java, Utensil::class.java)).nonNull()
        this.listOfUtensilAdapter = listOfUtensilAdapter

        val listOfStepAdapter = moshi.adapter<List<Step>>(
            Types.newParameterizedType(List::class.java, Step::class.java)).nonNull()
        this.listOfStepAdapter = listOfStepAdapter

        val listOfVideoAdapter = moshi.adapter<List<Video>>(
            Types.newParameterizedType(List::class.java, Video::class.java)).nonNull()
        this.listOfVideoAdapter = listOfVideoAdapter

        val listOfTagAdapter = moshi.adapter<List<Tag>>(
            Types.newParameterizedType(List::class.java, Tag::class.java)).nonNull()
        this.listOfTagAdapter = listOfTagAdapter

        val listOfPartnerTagAdapter = moshi.adapter<List<PartnerTag>>(
            Types.newParameterizedType(List::class.java, PartnerTag::class.java)).nonNull()
        this.listOfPartnerTagAdapter = listOfPartnerTagAdapter
    }

    /**
     * Reads one JSON object into a Recipe, ignoring unknown keys, rejecting JSON null for non-null
     * properties, and throwing JsonDataException when id, title or cell_image is missing.
     */
    override fun fromJson(reader: JsonReader): Recipe {
        // One local per property, all starting null, so null means the key was not seen or, for
        // nullable properties, was read as JSON null.
        var id: String? = null
        var title: String? = null
        var image: Image? = null
        var type: RecipeType? = null
        var video: Video? = null
        var likeCount: Int? = null
        var rating: Float? = null
        var rating_count: Int? = null
        var comments_count: Int? = null
        var comments: List<Comment>? = null
        var images_count: Int? = null
        var commentImages: List<CommentImage>? = null
        var difficulty: Difficulty? = null
        var servings: Int? = null
        var calories: Int? = null
        var fat: Int? = null
        var carbohydrate: Int? = null
        var protein: Int? = null
        var testimonial: String? = null
        var testimonialAuthor: String? = null
        var testimonialLink: String? = null
        var testimonialImage: Image? = null
        var bloggerArticleId: String? = null
        var preparationTime: Int? = null
        var bakingTime: Int? = null
        var restingTime: Int? = null
        var ingredients: List<FeedIngredient>? = null
        var utensils: List<Utensil>? = null
        var steps: List<Step>? = null
        var howtoVideos: List<Video>? = null
        var tags: List<Tag>? = null
        var partners: List<PartnerTag>? = null
        var contentId: String? = null
        var slug: String? = null
        var url: String? = null
        // Flags exist only for properties whose type allows null. For them the local alone cannot
        // tell an absent key from an explicit JSON null, and the result must treat the two
        // differently.
        var videoSet = false
        var ratingSet = false
        var testimonialSet = false
        var testimonialAuthorSet = false
        var testimonialLinkSet = false
        var testimonialImageSet = false
        var bloggerArticleIdSet = false
        var contentIdSet = false
        // beginObject throws if the next token is not an object, so an array or a bare value at
        // this position fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 for a
            // key that is not in the table.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys and their values, including whole nested objects or arrays, are
                // consumed and dropped so the loop stays aligned on the next key.
                reader.skipName()
                reader.skipValue()
            }
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            // A JSON null here, or for any non-null property below, stops the whole read with
            // JsonDataException.
            0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'id' was null at ${reader.path}")
            1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'title' was null at ${reader.path}")
            // The JSON key cell_image fills the image property, and the error text names the
            // property rather than the key.
            2 -> image = imageAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'image' was null at ${reader.path}")
            3 -> type = recipeTypeAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'type' was null at ${reader.path}")
            4 -> {
                // Example: {"video": null} sets video to null and videoSet to true, so the result
                // holds null whatever the constructor default is. With no video key, videoSet
                // stays false and the default is kept.
                video = nullableVideoAdapter.fromJson(reader)
                videoSet = true
            }
            5 -> likeCount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'likeCount' was null at ${reader.path}")
            6 -> {
                rating = nullableFloatAdapter.fromJson(reader)
                ratingSet = true
            }
            7 -> rating_count = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'ratingCount' was null at ${reader.path}")
            8 -> comments_count = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'commentsCount' was null at ${reader.path}")
            9 -> comments = listOfCommentAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'comments' was null at ${reader.path}")
            // images_count and images feed commentImagesCount and commentImages; these messages
            // name the Kotlin properties, not the JSON keys.
            10 -> images_count = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'commentImagesCount' was null at ${reader.path}")
            11 -> commentImages = listOfCommentImageAdapter.fromJson(reader) ?:
                throw JsonDataException(
                "Non-null value 'commentImages' was null at ${reader.path}")
            12 -> difficulty = difficultyAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'difficulty' was null at ${reader.path}")
            13 -> servings = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'servings' was null at ${reader.path}")
            14 -> calories = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'calories' was null at ${reader.path}")
            15 -> fat = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'fat' was null at ${reader.path}")
            16 -> carbohydrate = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'carbohydrate' was null at ${reader.path}")
            17 -> protein = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'protein' was null at ${reader.path}")
            // The testimonial fields, blogger_article_id and content_id follow the same pattern as
            // video: a present key, even with a null value, always replaces the default.
            18 -> {
                testimonial = nullableStringAdapter.fromJson(reader)
                testimonialSet = true
            }
            19 -> {
                testimonialAuthor = nullableStringAdapter.fromJson(reader)
                testimonialAuthorSet = true
            }
            20 -> {
                testimonialLink = nullableStringAdapter.fromJson(reader)
                testimonialLinkSet = true
            }
            21 -> {
                testimonialImage = nullableImageAdapter.fromJson(reader)
                testimonialImageSet = true
            }
            22 -> {
                bloggerArticleId = nullableStringAdapter.fromJson(reader)
                bloggerArticleIdSet = true
            }
            23 -> preparationTime = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'preparationTime' was null at ${reader.path}")
            24 -> bakingTime = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'bakingTime' was null at ${reader.path}")
            25 -> restingTime = intAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'restingTime' was null at ${reader.path}")
            26 -> ingredients = listOfFeedIngredientAdapter.fromJson(reader) ?:
                throw JsonDataException(
                "Non-null value 'ingredients' was null at ${reader.path}")
            27 -> utensils = listOfUtensilAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'utensils' was null at ${reader.path}")
            28 -> steps = listOfStepAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'steps' was null at ${reader.path}")
            29 -> howtoVideos = listOfVideoAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'howtoVideos' was null at ${reader.path}")
            30 -> tags = listOfTagAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'tags' was null at ${reader.path}")
            31 -> partners = listOfPartnerTagAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'partners' was null at ${reader.path}")
            32 -> {
                contentId = nullableStringAdapter.fromJson(reader)
                contentIdSet = true
            }
            33 -> slug = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'slug' was null at ${reader.path}")
            34 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'url' was null at ${reader.path}")
            }
        }
        // endObject consumes the closing brace so the reader is positioned after this object,
        // which matters when this adapter runs inside a list or a parent object.
        reader.endObject()

        // Only id, title and image are passed to the constructor below, so they must come from the
        // JSON. Each check also smart-casts its local to non-null for that call.
        if (id == null) {
            throw JsonDataException("Required property 'id' missing at ${reader.path}")
        }
        if (title == null) {
            throw JsonDataException("Required property 'title' missing at ${reader.path}")
        }
        if (image == null) {
            throw JsonDataException("Required property 'image' missing at ${reader.path}")
        }

        // Properties absent from the JSON keep the constructor's default values.
        val result = Recipe(
            id = id,
            title = title,
            image = image
        )
        // copy sets each remaining property. Non-null properties take the parsed value when their
        // key was present and otherwise the default from result, and nullable ones choose by their
        // Set flag instead of by null. Example: JSON without servings leaves servings null here,
        // so servings = result.servings, while "rating": null sets ratingSet, giving rating =
        // null.
        return result.copy(
            type = type ?: result.type,
            video = if (videoSet) video else result.video,
            likeCount = likeCount ?: result.likeCount,
            rating = if (ratingSet) rating else result.rating,
            ratingCount = rating_count ?: result.ratingCount,
            commentsCount = comments_count ?: result.commentsCount,
            comments = comments ?: result.comments,
            commentImagesCount = images_count ?: result.commentImagesCount,
            commentImages = commentImages ?: result.commentImages,
            difficulty = difficulty ?: result.difficulty,
            servings = servings ?: result.servings,
            calories = calories ?: result.calories,
            fat = fat ?: result.fat,
            carbohydrate = carbohydrate ?: result.carbohydrate,
            protein = protein ?: result.protein,
            testimonial = if (testimonialSet) testimonial else result.testimonial,
            testimonialAuthor = if (testimonialAuthorSet) testimonialAuthor else
                result.testimonialAuthor,
            testimonialLink = if (testimonialLinkSet) testimonialLink else result.testimonialLink,
            testimonialImage = if (testimonialImageSet) testimonialImage else
                result.testimonialImage,
            bloggerArticleId = if (bloggerArticleIdSet) bloggerArticleId else
                result.bloggerArticleId,
            preparationTime = preparationTime ?: result.preparationTime,
            bakingTime = bakingTime ?: result.bakingTime,
            restingTime = restingTime ?: result.restingTime,
            ingredients = ingredients ?: result.ingredients,
            utensils = utensils ?: result.utensils,
            steps = steps ?: result.steps,
            howtoVideos = howtoVideos ?: result.howtoVideos,
            tags = tags ?: result.tags,
            partners = partners ?: result.partners,
            contentId = if (contentIdSet) contentId else result.contentId,
            slug = slug ?: result.slug,
            url = url ?: result.url
        )
    }

    /**
     * Writes every Recipe property as one JSON object, using the same key names and order that
     * options lists for reading.
     */
    override fun toJson(writer: JsonWriter, value: Recipe?) {
        // Only a null Recipe is rejected; callers that need to write null must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Non-null properties go through nonNull adapters, so a null reaching any of them would
        // throw during writing.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("cell_image")
        imageAdapter.toJson(writer, value.image)
        writer.name("type")
        recipeTypeAdapter.toJson(writer, value.type)
        writer.name("video")
        // Nullable properties go through nullSafe adapters, which emit a JSON null; whether the
        // name and null then appear depends on the writer's serializeNulls setting.
        nullableVideoAdapter.toJson(writer, value.video)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value.rating)
        writer.name("rating_count")
        intAdapter.toJson(writer, value.ratingCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("comments")
        listOfCommentAdapter.toJson(writer, value.comments)
        writer.name("images_count")
        intAdapter.toJson(writer, value.commentImagesCount)
        // The comment images are written under images, and their count under images_count,
        // matching the keys fromJson reads.
        writer.name("images")
        listOfCommentImageAdapter.toJson(writer, value.commentImages)
        writer.name("difficulty")
        difficultyAdapter.toJson(writer, value.difficulty)
        writer.name("servings")
        intAdapter.toJson(writer, value.servings)
        writer.name("calories")
        intAdapter.toJson(writer, value.calories)
        writer.name("fat")
        intAdapter.toJson(writer, value.fat)
        writer.name("carbohydrate")
        intAdapter.toJson(writer, value.carbohydrate)
        writer.name("protein")
        intAdapter.toJson(writer, value.protein)
        writer.name("testimonial")
        nullableStringAdapter.toJson(writer, value.testimonial)
        writer.name("testimonial_author")
        nullableStringAdapter.toJson(writer, value.testimonialAuthor)
        writer.name("testimonial_link")
        nullableStringAdapter.toJson(writer, value.testimonialLink)
        writer.name("testimonial_image")
        nullableImageAdapter.toJson(writer, value.testimonialImage)
        writer.name("blogger_article_id")
        nullableStringAdapter.toJson(writer, value.bloggerArticleId)
        writer.name("preparation_time")
        intAdapter.toJson(writer, value.preparationTime)
        writer.name("baking_time")
        intAdapter.toJson(writer, value.bakingTime)
        writer.name("resting_time")
        intAdapter.toJson(writer, value.restingTime)
        writer.name("ingredients")
        listOfFeedIngredientAdapter.toJson(writer, value.ingredients)
        writer.name("utensils")
        listOfUtensilAdapter.toJson(writer, value.utensils)
        writer.name("steps")
        listOfStepAdapter.toJson(writer, value.steps)
        writer.name("howto_videos")
        listOfVideoAdapter.toJson(writer, value.howtoVideos)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value.tags)
        writer.name("partners")
        listOfPartnerTagAdapter.toJson(writer, value.partners)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.name("slug")
        // slug and url are written as non-null strings, so a Recipe read by fromJson without these
        // keys writes back its defaults.
        stringAdapter.toJson(writer, value.slug)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Name shown when the adapter is printed, for example in logs or while debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Recipe)"
}
