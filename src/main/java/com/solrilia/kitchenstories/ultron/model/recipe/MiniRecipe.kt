/*
 * Represents a compact recipe that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable. The @Json annotations map snake_case JSON keys onto the properties.
 * Keys missing from the JSON fall back to the constructor defaults. writeToParcel flattens every
 * property in a fixed order, and the nested Creator rebuilds the object by reading the same values
 * back in that same order, so the two must always be changed together. The companion CREATOR hands
 * that Creator to the platform.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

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

@JsonClass(generateAdapter = true)
data class MiniRecipe @JvmOverloads constructor(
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
    @Json(name = "images_count")
    override val commentImagesCount: Int = 0,
    @Json(name = "images")
    override val commentImages: List<CommentImage> = emptyList(),
    override val comments: List<Comment> = emptyList(),
    @Json(name = "preparation_time")
    override val preparationTime: Int = 0,
    @Json(name = "baking_time")
    override val bakingTime: Int = 0,
    @Json(name = "resting_time")
    val restingTime: Int = 0,
    val tags: List<Tag> = emptyList(),
    override val partners: List<PartnerTag> = emptyList(),
    @Json(name = "content_id")
    override val contentId: String? = null,
    val slug: String = "",
) : Parcelable, BaseRecipe {

    /**
     * Nullable values are written as an int flag, 1 when present and 0 when absent, followed by
     * the value only when it is present. Lists are written as their size followed by each element.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        image.writeToParcel(parcel, 0)
        parcel.writeString(type.name)
        video?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(likeCount)
        rating?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(ratingCount)
        parcel.writeInt(commentsCount)
        parcel.writeInt(commentImagesCount)
        // For example, two comment images write 2 and then both images, and the reader uses that 2
        // to build a list of exactly two entries.
        parcel.writeInt(commentImages.size)
        commentImages.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(comments.size)
        comments.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(preparationTime)
        parcel.writeInt(bakingTime)
        parcel.writeInt(restingTime)
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(partners.size)
        partners.forEach { it.writeToParcel(parcel, 0) }
        // contentId may be null, which Parcel.writeString accepts and readString returns as null
        // again.
        parcel.writeString(contentId)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow writeToParcel's order one to one, because a missing or extra read shifts
     * every later value. The !! assertions throw on a null string for a non-null property, and
     * RecipeType.valueOf throws if the stored name matches no constant.
     */
    class Creator : Parcelable.Creator<MiniRecipe> {
        override fun createFromParcel(parcel: Parcel): MiniRecipe {
            return MiniRecipe(
                parcel.readString()!!,
                parcel.readString()!!,
                Image.CREATOR.createFromParcel(parcel),
                RecipeType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) Video.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { CommentImage.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { Comment.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { PartnerTag.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MiniRecipe?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniRecipe> = Creator()
    }
}
