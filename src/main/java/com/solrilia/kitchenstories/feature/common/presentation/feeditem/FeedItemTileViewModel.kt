/*
 * Turns one FeedItem into a feed tile's display state and passes taps back through callbacks given
 * by the caller. Most fields are read from the item once at construction. timeText and
 * overflowMenuType are computed on first read. isLiked and likesText ask itemLikeUseCase on every
 * read, so they follow the current like state. A missing optional callback turns its click into a
 * no-op and also hides the matching author, likes text or overflow menu.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.repository.common.model.base.hasAnyTags
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.base.PublishingState
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

class FeedItemTileViewModel(
        private val item: FeedItem,
        private val itemLikeUseCase: ItemLikeUseCaseMethods,
        private val resourceProvider: ResourceProviderApi,
        private val onTileClicked: (FeedItem) -> Unit,
        private val onAuthorClicked: ((FeedItem) -> Unit)? = null,
        private val onToggleLike: ((FeedItem) -> ToggleLikeResult)? = null,
        private val onMenuAction: ((FeedItem) -> Unit)? = null,
        private val onDraftAction: ((FeedItem) -> Unit)? = null,
        private val onCookbookAction: ((FeedItem) -> Unit)? = null,
        title: String? = null,
        hideLockIcon: Boolean = false
) : FeedItemListItem {

    val itemId: String = item.id
    val title = title ?: item.title
    val image: Image? = item.image
    val publishingState: PublishingState = item.publishState
    val showLockIcon: Boolean = !hideLockIcon && item is Recipe && item.type == RecipeType.external
    val placeholderImageVisible = item.image == null
    val hasTags = item is Recipe && item.baseTags.hasAnyTags()

    /**
     * Built only when an author click handler exists, so tiles without one carry no author state.
     */
    val author: UserInformationViewModel? = if (onAuthorClicked != null) UserInformationViewModel(resourceProvider, item.author) else null

    val timeText: String? by lazy {
        if (item is Recipe) {
            // The shown time is the sum. For example, baking 20 plus preparation 15 passes 35 to
            // the format string, while a sum of 0 or less gives null.
            val totalTime = item.bakingTime + item.preparationTime
            if (totalTime > 0) {
                resourceProvider.getString(R.string.feed_item_tile_time, totalTime)
            } else {
                null
            }
        } else {
            null
        }
    }

    val overflowMenuType: FeedItemTileOverflowMenuType by lazy {
        // Branch order matters: with menu, cookbook and draft actions all set, COOKBOOK_DETAIL
        // wins, and a menu action with neither of the other two gives NONE.
        when {
            onMenuAction != null && onCookbookAction != null -> FeedItemTileOverflowMenuType.COOKBOOK_DETAIL
            onMenuAction != null && onDraftAction != null -> FeedItemTileOverflowMenuType.RECIPE_DRAFT
            else -> FeedItemTileOverflowMenuType.NONE
        }
    }

    val isLiked: Boolean
        get() = itemLikeUseCase.isLiked(item)

    /**
     * Adds one while the item is liked, so a stored 12 that is liked formats 13. The value is null
     * without a toggle handler or for an external recipe.
     */
    val likesText: String?
        get() = if (onToggleLike == null || (item as? Recipe)?.type == RecipeType.external) null else NumberHelper.formatCount(item.likeCount + (if (isLiked) 1 else 0))

    fun onAuthorClick() {
        onAuthorClicked?.invoke(item)
    }

    fun onMenuClick() {
        onMenuAction?.invoke(item)
    }

    fun onDraftClick() {
        onDraftAction?.invoke(item)
    }

    fun onCookbookClick() {
        onCookbookAction?.invoke(item)
    }

    fun onTileClick() = onTileClicked(item)

    /**
     * Without a toggle handler the result is NO_OP, so callers always get a result to act on.
     */
    fun toggleLike(): ToggleLikeResult = onToggleLike?.invoke(item) ?: ToggleLikeResult.NO_OP

    override fun toString(): String = "FeedItemTileViewModel(id='$itemId', title='$title', image=$image, publishState=$publishingState, showLockIcon=$showLockIcon, placeholderImageVisible=$placeholderImageVisible, author=$author)"

    /**
     * Compares what the tile shows, including likesText built from the live like state. hashCode
     * uses only item, which any two equal tiles share.
     */
    override fun equals(other: Any?): Boolean = other is FeedItemTileViewModel &&
            other.item == item &&
            other.overflowMenuType == overflowMenuType &&
            other.likesText == likesText &&
            other.author == author &&
            other.title == title &&
            other.showLockIcon == showLockIcon

    override fun hashCode(): Int = item.hashCode()
}
