package com.solrilia.kitchenstories.ultron.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.comment.Comment
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Complete recipe object, that has all the needed content to show the user the entire recipe.
 *
 * @param id Unique id of the recipe.
 * @param title Title of the recipe.
 * @param image Thumb [Image] of the recipe.
 * @param type Type of recipe [RecipeType].
 * @param video Video of the recipe.
 * @param likeCount How many likes the recipe has.
 * @param rating Average rating of the recipe.
 * @param ratingCount How many ratings the recipe has.
 * @param commentsCount How many comments the recipe has.
 * @param comments List of first comments [Comment] of the recipe.
 * @param commentImagesCount How many comment images the recipe has.
 * @param commentImages List of first comment images [CommentImage] of the recipe.
 * @param difficulty Difficulty of the recipe [Difficulty].
 * @param servings Servings of the recipe.
 * @param calories How many calories of the recipe.
 * @param fat How much fat does the recipe have.
 * @param carbohydrate How much carbohydrate does the recipe have.
 * @param protein How much protein does the recipe have.
 * @param testimonial Testimonial message of the recipe.
 * @param testimonialAuthor Testimonial author of the recipe.
 * @param testimonialLink Testimonial link of the recipe.
 * @param testimonialImage Testimonial image [Image] of the recipe.
 * @param bloggerArticleId Blogger article id of the recipe.
 * @param pairing What the recipe pairs with (a drink, for example).
 * @param preparationTime Minutes of preparation time.
 * @param bakingTime Minutes of baking time.
 * @param restingTime Minutes of resting time.
 * @param ingredients List of ingredients [FeedIngredient] needed for cooking the recipe.
 * @param utensils List of utensils [Utensil] needed for cooking the recipe.
 * @param steps List of steps [Step] needed for cooking the recipe.
 * @param howtoVideos List of how to videos [Video] that help the user cook the recipe.
 * @param tags List of simple tags [Tag] that help the user cook the recipe.
 * @param partners List of shopping links tags [PartnerTag] that help the user cook the recipe.
 * @param slug Slug of the recipe.
 * @param url Public url of the recipe.
 * @param contentId Recipe brand content if it is branded content.
 */
@JsonClass(generateAdapter = true)
data class Recipe(
    override val id: String,
    override val title: String,
    @Json(name = "cell_image")
    override val image: Image,
    override val type: RecipeType = RecipeType.unknown,
    override val video: Video? = null,
    @Json(name = "like_count")
    override val likeCount: Int = 0,
    override val rating: Float? = null,
    @Json(name = "rating_count")
    override val ratingCount: Int = 0,
    @Json(name = "comments_count")
    override val commentsCount: Int = 0,
    override val comments: List<Comment> = listOf(),
    @Json(name = "images_count")
    override val commentImagesCount: Int = 0,
    @Json(name = "images")
    override val commentImages: List<CommentImage> = listOf(),
    val difficulty: Difficulty = Difficulty.unknown,
    val servings: Int = 0,
    val calories: Int = 0,
    val fat: Int = 0,
    val carbohydrate: Int = 0,
    val protein: Int = 0,
    val testimonial: String? = null,
    @Json(name = "testimonial_author")
    val testimonialAuthor: String? = null,
    @Json(name = "testimonial_link")
    val testimonialLink: String? = null,
    @Json(name = "testimonial_image")
    val testimonialImage: Image? = null,
    @Json(name = "blogger_article_id")
    val bloggerArticleId: String? = null,
    val pairing: String? = null,
    @Json(name = "preparation_time")
    override val preparationTime: Int = 0,
    @Json(name = "baking_time")
    override val bakingTime: Int = 0,
    @Json(name = "resting_time")
    val restingTime: Int = 0,
    val ingredients: List<FeedIngredient> = listOf(),
    val utensils: List<Utensil> = listOf(),
    val steps: List<Step> = listOf(),
    @Json(name = "howto_videos")
    val howtoVideos: List<Video> = listOf(),
    val tags: List<Tag> = listOf(),
    override val partners: List<PartnerTag> = listOf(),
    @Json(name = "content_id")
    override val contentId: String? = null,
    val slug: String = "",
    val url: String = ""
) : BaseRecipe, Parcelable {

    // Lists are read as a size followed by that many items; nullable objects are preceded by a presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        Image.CREATOR.createFromParcel(parcel) as Image,
        RecipeType.valueOf(parcel.readString() as String),
        parcel.takeIf { it.readInt() != 0 }?.let { Video.CREATOR.createFromParcel(it) as Video },
        parcel.readInt(),
        parcel.takeIf { it.readInt() != 0 }?.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { Comment.CREATOR.createFromParcel(parcel) as Comment },
        parcel.readInt(),
        List(parcel.readInt()) { CommentImage.CREATOR.createFromParcel(parcel) as CommentImage },
        Difficulty.valueOf(parcel.readString() as String),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let { Image.CREATOR.createFromParcel(it) as Image },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { parcelableCreator<FeedIngredient>().createFromParcel(parcel) as FeedIngredient },
        List(parcel.readInt()) { Utensil.CREATOR.createFromParcel(parcel) as Utensil },
        List(parcel.readInt()) { Step.CREATOR.createFromParcel(parcel) as Step },
        List(parcel.readInt()) { Video.CREATOR.createFromParcel(parcel) as Video },
        List(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) as Tag },
        List(parcel.readInt()) { PartnerTag.CREATOR.createFromParcel(parcel) as PartnerTag },
        parcel.readString(),
        parcel.readString() as String,
        parcel.readString() as String
    )

    // Fields are written in exactly the order the parcel constructor reads them. Moving, adding or
    // dropping a write without the matching read shifts every later field. Nested objects are
    // written with flags 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        image.writeToParcel(parcel, 0)
        // Enums are written by name and read back with valueOf, so renaming a constant makes a
        // parcel written with the old name throw IllegalArgumentException when read.
        parcel.writeString(type.name)
        // The video uses the same flag pattern: 1 followed by the video, or 0 with nothing after
        // it.
        parcel.writeInt(if (video != null) 1 else 0)
        video?.writeToParcel(parcel, 0)
        parcel.writeInt(likeCount)
        // A presence flag comes first, and the float follows only when the rating exists, because
        // the reader calls readFloat only after a non-zero flag. For example, 4.5 writes 1 then
        // 4.5, and null writes just 0.
        parcel.writeInt(if (rating != null) 1 else 0)
        rating?.let {
            parcel.writeFloat(it)
        }
        parcel.writeInt(ratingCount)
        // The stored count and the list are kept apart. commentsCount is the recipe's total, while
        // comments holds only the first ones. For example, 120 comments with 3 loaded writes 120,
        // then 3, then three comments.
        parcel.writeInt(commentsCount)
        parcel.writeInt(comments.size)
        comments.forEach { it.writeToParcel(parcel, 0) }
        // This stored count is separate from the loaded list, just as it is for comments.
        parcel.writeInt(commentImagesCount)
        parcel.writeInt(commentImages.size)
        commentImages.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(difficulty.name)
        parcel.writeInt(servings)
        parcel.writeInt(calories)
        parcel.writeInt(fat)
        parcel.writeInt(carbohydrate)
        parcel.writeInt(protein)
        // Nullable strings need no flag, because writeString accepts null and readString returns
        // it.
        parcel.writeString(testimonial)
        parcel.writeString(testimonialAuthor)
        parcel.writeString(testimonialLink)
        // The testimonial image is an object rather than a string, so it needs its own presence
        // flag.
        parcel.writeInt(if (testimonialImage != null) 1 else 0)
        testimonialImage?.writeToParcel(parcel, 0)
        parcel.writeString(bloggerArticleId)
        parcel.writeString(pairing)
        parcel.writeInt(preparationTime)
        parcel.writeInt(bakingTime)
        parcel.writeInt(restingTime)
        // Each list is written as its size followed by that many items, and an empty list writes
        // only 0.
        parcel.writeInt(ingredients.size)
        ingredients.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(utensils.size)
        utensils.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(howtoVideos.size)
        howtoVideos.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(partners.size)
        partners.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(contentId)
        parcel.writeString(slug)
        parcel.writeString(url)
    }

    // 0 means none of the written contents are marked as special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that Android finds the static CREATOR field it requires to
    // rebuild a Recipe.
    companion object CREATOR : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            return Recipe(parcel)
        }

        /**
         * The slots start as null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }
}
