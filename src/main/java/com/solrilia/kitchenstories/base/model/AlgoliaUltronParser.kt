/*
 * Turns Algolia search hits into the app's feed models so search lists can show recipes and
 * articles. getFeedItemList is the entry point: it routes each SearchResultItem by its subtype to
 * getMiniRecipe or getArticle, and getMiniRecipe in turn uses getRecipeType and getVideo to fill
 * its nested fields. The object holds no state, so the methods can be called in any order.
 * getAlgoliaTagFilter works in the other direction, building a query filter string rather than
 * reading a result.
 */
package com.solrilia.kitchenstories.base.model

import com.solrilia.kitchenstories.base.model.search.SearchResultItem
import com.solrilia.kitchenstories.ultron.adapter.VideoServiceAdapter
import com.solrilia.kitchenstories.ultron.model.article.Article
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe
import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType
import com.solrilia.kitchenstories.ultron.model.user.User
import com.solrilia.kitchenstories.ultron.model.video.Video

/**
 * Parser algolia search result items, that are used to represent recipes/articles in search lists
 */
object AlgoliaUltronParser {

    /**
     * A null list gives an empty list. Only the exact, case-sensitive subtypes "recipe" and
     * "article" produce an item; any other subtype maps to null and is dropped by mapNotNull, so
     * the result can be shorter than the input but keeps its order.
     */
    @JvmStatic
    fun getFeedItemList(searchResultItems: List<SearchResultItem>?): List<BaseFeedItem>
            = searchResultItems?.mapNotNull { item ->
                when(item.mSubType) {
                    "recipe" -> getMiniRecipe(item)
                    "article" -> getArticle(item)
                    else -> null
                }
            } ?: emptyList()

    /**
     * Creates an [Article] from a [SearchResultItem] instance.
     */
    @JvmStatic
    fun getArticle(searchResultItem: SearchResultItem) = Article(
            id = searchResultItem.mId,
            title = searchResultItem.mTitle,
            image = Image(searchResultItem.mImage),
            author = User("", searchResultItem.mAuthorName, null,
                    Image(searchResultItem.mAuthorImage),
                    searchResultItem.mAuthorOccupation),
            subtitle = searchResultItem.mSubtitle,
            likeCount = searchResultItem.mLikeCount,
            partners = searchResultItem.mPartners,
            slug = searchResultItem.mSlug,
            contentId = searchResultItem.mContentId)

    /**
     * Creates a [MiniRecipe] from a [SearchResultItem] instance.
     */
    @JvmStatic
    fun getMiniRecipe(searchResultItem: SearchResultItem): BaseRecipe = MiniRecipe(
            id = searchResultItem.mId,
            title = searchResultItem.mTitle,
            image = Image(searchResultItem.mImage),
            type = getRecipeType(searchResultItem.mRecipeType),
            likeCount = searchResultItem.mLikeCount,
            rating = searchResultItem.mRating?.toFloat(),
            ratingCount = searchResultItem.mRatingCount,
            preparationTime = searchResultItem.mPrepTime,
            bakingTime = searchResultItem.mBakingTime,
            restingTime = searchResultItem.mRestingTime,
            slug = searchResultItem.mSlug,
            partners = searchResultItem.mPartners,
            contentId = searchResultItem.mContentId,
            video = getVideo(searchResultItem.mVideo))

    /**
     * Creates a [RecipeType] from a String instance.
     */
    private fun getRecipeType(recipeTypeString: String?): RecipeType = when (recipeTypeString) {
        // Matching is against the exact enum constant names, so "recipe" maps to recipe, while
        // "Recipe", an unlisted name or null all fall through to unknown.
        RecipeType.recipe.name -> RecipeType.recipe
        RecipeType.howto.name -> RecipeType.howto
        RecipeType.community.name -> RecipeType.community
        else -> RecipeType.unknown
    }

    /**
     * Reads a nested search item as a video; getMiniRecipe passes its mVideo here, and a null item
     * gives a null video rather than an empty one. The duration is narrowed with toInt(), and the
     * service string is handed to VideoServiceAdapter.fromJson.
     */
    @JvmStatic
    fun getVideo(searchResultItem: SearchResultItem?) = searchResultItem?.let {
        Video(
                id = it.mId,
                videoUrl = it.mUrl,
                remoteId = it.mRemoteId,
                previewImage = Image(it.mImage),
                videoTitle = it.mTitle,
                slug = it.mSlug,
                contentId = it.mContentId,
                duration = it.mDurationTime.toInt(),
                viewCount = it.mViewCount,
                service = VideoServiceAdapter.fromJson(it.mService)
        )
    }

    /**
     * Returns a filter String for the given [Tag] that can be used for Algolia
     */
    @JvmStatic
    fun getAlgoliaTagFilter(tag: Tag): String = "tags.${tag.type}.slugs:${tag.slug}"
}
