/*
 * Shared presenter logic for lists of feed items, with feedItems as the single data source.
 * Assigning a non-null list pushes either the empty state or a render to the view. A null list
 * means the first page has not arrived yet, so onResume starts a load unless one is already
 * running. Like counts and like toggling go through extension functions, using the repositories,
 * navigator and share manager that the subclass supplies.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.extension.isLiked
import com.solrilia.kitchenstories.feature.common.extension.toggleLike
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openFeedItemDetail
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManager
import com.solrilia.kitchenstories.repository.common.event.UserFeedbackEvent
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import org.greenrobot.eventbus.Subscribe

abstract class BaseFeedItemListPresenter<V : BaseFeedItemListContract.BaseFeedItemListViewMethods> : BasePresenter<V>(),
    BaseFeedItemListContract.BaseFeedItemListPresenterMethods {

    override fun getItemCount() = FieldHelper.getListSize(feedItems)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        if (isFirstPageLoaded()) {
            // Comparing with true sends a null list to the render path, which can happen if a
            // subclass overrides isFirstPageLoaded.
            if (feedItems?.isEmpty() == true) view?.showEmptyState()
            else view?.renderFeedItems()
        } else {
            // The loading state is shown on every such resume, but a new request starts only when
            // none is in flight, so repeated resumes do not stack loads.
            if (!isLoadingData()) loadFirstPage()
            view?.showLoadingState()
        }
    }

    open fun isFirstPageLoaded() = feedItems != null

    /**
     * An out-of-range position yields null rather than an exception.
     */
    override fun getItemAtPosition(position: Int): FeedItem? = if (FieldHelper.hasPosition(feedItems, position)) feedItems!![position] else null

    override fun isLiked(feedItem: FeedItem) = feedItem.isLiked(userContentRepository)

    /**
     * Adds one for the current user's like, so likeCount 10 on a liked item gives 11.
     */
    override fun getLikeCount(item: FeedItem): Int = item.likeCount + if (isLiked(item)) 1 else 0

    /**
     * When the caller gives no origin, "RECIPE_TILE" is passed to the like toggle.
     */
    override fun toggleLike(feedItem: FeedItem, openedFrom: String?): Int = feedItem.toggleLike(navigator, userContentRepository, userRepository.isLoggedIn, openedFrom ?: "RECIPE_TILE")

    override fun showDetails(feedItem: FeedItem) {
        navigator.openFeedItemDetail(feedItem, feedItemOpenFromTrackingName)
    }

    override fun notifyRecyclerViewPositionReached(position: Int) = Unit

    abstract val userContentRepository: UserContentRepositoryApi

    abstract val userRepository: UserRepositoryApi

    abstract val navigator: NavigatorMethods

    abstract val feedItemOpenFromTrackingName: TrackPropertyValue

    override fun hasRecipeTileMenu() = false

    override fun getImageRatio() = 1.33f

    abstract val shareManager: ShareManager

    var feedItems: List<FeedItem>? = null
        set(value) {
            field = value
            // Assigning null only stores the value and leaves the view unchanged until the next
            // onResume.
            value?.let {
                if (value.isEmpty()) view?.showEmptyState() else view?.renderFeedItems()
            }
        }

    @Subscribe
    fun onUserFeedbackEvent(event: UserFeedbackEvent) {
        // type 0 asks for a rating, anything else for feedback
        if (event.type == 0) shareManager.rateApplication() else shareManager.applicationFeedback()
    }
}
