/*
 * Recipe is an immutable feed item that holds a recipe's content, nutrition, timings and social
 * counts, and it moves through Android parcels by hand-written code. writeToParcel writes every
 * field in constructor order. The Parcel constructor reads them back in that same order, and
 * CREATOR sends unparcelling to that constructor. Nullable values carry a leading int flag (0
 * absent, 1 present), and enums travel as their names. The byte layout is the only contract
 * between the two methods, so adding, removing or reordering a field means changing both in step.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.Tag
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.ultron.model.base.PublishingState
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType
import java.util.Date

data class Recipe @JvmOverloads constructor(
    override val id: String,
    override val title: String,
    override val author: PublicUser,
    override val image: Image? = null,
    val type: RecipeType = RecipeType.recipe,
    val video: Video? = null,
    override val likeCount: Int = 0,
    val rating: Float? = null,
    val ratingCount: Int = 0,
    override val commentsCount: Int = 0,
    override val commentImagesCount: Int = 0,
    val commentImages: List<CommentImage> = listOf(),
    val difficulty: Difficulty? = null,
    val servings: RecipeServings = RecipeServings(),
    val calories: Int = 0,
    val fat: Int = 0,
    val carbohydrate: Int = 0,
    val protein: Int = 0,
    val preparationTime: Int = 0,
    val bakingTime: Int = 0,
    val restingTime: Int = 0,
    val ingredients: List<RecipeIngredient> = listOf(),
    val utensils: List<RecipeUtensil> = listOf(),
    val steps: List<Step> = listOf(),
    val howtoVideos: List<Video> = listOf(),
    override val tags: List<Tag> = listOf(),
    override val contentId: String = "",
    override val slug: String = "",
    override val url: String = "",
    val chefsNote: String = "",
    val getirUrl: String = "",
    override val publishState: PublishingState = PublishingState.live,
    val lastTimeUpdated: Date? = null,
    val isSimplified: Boolean = true
) : FeedItem() {
    /**
     * This is computed from id on each access rather than stored, so it takes no part in equals or
     * in the parcel layout.
     */
    val recipeId: String
        get() = id

    // Reads the fields in the order written by writeToParcel; lists are a count followed by the items.
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        PublicUser.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
        RecipeType.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else Video.CREATOR.createFromParcel(source),
        source.readInt(),
        if (source.readInt() == 0) null else source.readFloat(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt().let { size ->
            ArrayList<CommentImage>(size).apply { repeat(size) { add(CommentImage.CREATOR.createFromParcel(source)) } }
        },
        if (source.readInt() == 0) null else Difficulty.valueOf(source.readString()!!),
        parcelableCreator<RecipeServings>().createFromParcel(source),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt().let { size ->
            ArrayList<RecipeIngredient>(size).apply { repeat(size) { add(parcelableCreator<RecipeIngredient>().createFromParcel(source)) } }
        },
        source.readInt().let { size ->
            ArrayList<RecipeUtensil>(size).apply { repeat(size) { add(parcelableCreator<RecipeUtensil>().createFromParcel(source)) } }
        },
        source.readInt().let { size ->
            ArrayList<Step>(size).apply { repeat(size) { add(Step.CREATOR.createFromParcel(source)) } }
        },
        source.readInt().let { size ->
            ArrayList<Video>(size).apply { repeat(size) { add(Video.CREATOR.createFromParcel(source)) } }
        },
        source.readInt().let { size ->
            ArrayList<Tag>(size).apply { repeat(size) { add(Tag.CREATOR.createFromParcel(source)) } }
        },
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        PublishingState.valueOf(source.readString()!!),
        source.readSerializable() as Date?,
        source.readInt() != 0
    )

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents() = 0

    /**
     * The flags are passed unchanged to each nested parcelable's writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            author.writeToParcel(this, flags)
            // A null image writes only 0. The reader sees 0 and skips Image.CREATOR, so no image
            // bytes are expected.
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(this, flags)
            }
            writeString(type.name)
            if (video == null) {
                writeInt(0)
            } else {
                writeInt(1)
                video.writeToParcel(this, flags)
            }
            writeInt(likeCount)
            // A rating of 4.5 writes 1 followed by 4.5f, while null writes only 0. This keeps a
            // missing rating distinct from a rating of 0f.
            if (rating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(rating)
            }
            writeInt(ratingCount)
            writeInt(commentsCount)
            // This count is written separately from the commentImages list size, so the two can
            // differ. For example, a count of 12 with 3 loaded images writes 12, then 3, then
            // three image records.
            writeInt(commentImagesCount)
            writeInt(commentImages.size)
            for (commentImage in commentImages) {
                commentImage.writeToParcel(this, flags)
            }
            // The reader rebuilds the value with Difficulty.valueOf, which throws
            // IllegalArgumentException for a name that is not a constant of that enum.
            if (difficulty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(difficulty.name)
            }
            // Servings is non-null, so it is written with no presence flag and read back directly
            // through parcelableCreator.
            servings.writeToParcel(this, flags)
            writeInt(calories)
            writeInt(fat)
            writeInt(carbohydrate)
            writeInt(protein)
            writeInt(preparationTime)
            writeInt(bakingTime)
            writeInt(restingTime)
            // Two ingredients write 2 followed by two ingredient records. The reader uses that
            // size to preallocate its ArrayList and to know how many records to read.
            writeInt(ingredients.size)
            for (ingredient in ingredients) {
                ingredient.writeToParcel(this, flags)
            }
            writeInt(utensils.size)
            for (utensil in utensils) {
                utensil.writeToParcel(this, flags)
            }
            writeInt(steps.size)
            for (step in steps) {
                step.writeToParcel(this, flags)
            }
            writeInt(howtoVideos.size)
            for (howtoVideo in howtoVideos) {
                howtoVideo.writeToParcel(this, flags)
            }
            writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(this, flags)
            }
            // These strings are non-null. The reader asserts non-null with !!, and empty strings
            // round-trip as empty.
            writeString(contentId)
            writeString(slug)
            writeString(url)
            writeString(chefsNote)
            writeString(getirUrl)
            writeString(publishState.name)
            // The date goes through Java serialization and may be null, which the reader handles
            // with a cast to Date?.
            writeSerializable(lastTimeUpdated)
            // True is written as 1 and false as 0. The reader treats any nonzero int as true.
            writeInt((if (isSimplified) 1 else 0).toInt())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = object : Parcelable.Creator<Recipe> {
            override fun createFromParcel(source: Parcel): Recipe = Recipe(source)
            // The array is filled with nulls, ready for the caller to populate.
            override fun newArray(size: Int): Array<Recipe?> = arrayOfNulls(size)
        }
    }
}
