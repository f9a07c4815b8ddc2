/*
 * Presents the user's liked feed items. The list comes from the user content repository and is
 * replaced by event-bus events delivered on the main thread. An unlike removes the item from the
 * shown list at once and remembers the item and its position. undoUnlike then stores it back at
 * that position and rereads the list from the repository.
 */
package com.solrilia.kitchenstories.feature.likes.presentation

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.BaseFeedItemListPresenter
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManager
import com.solrilia.kitchenstories.repository.common.event.FeedItemListChangedEvent
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class LikedFeedItemListPresenter constructor(override val shareManager: ShareManager, override val userContentRepository: UserContentRepositoryApi, override val userRepository: UserRepositoryApi, override val eventBus: EventBus, val preferences: KitchenPreferencesApi, override val navigator: NavigatorMethods, override val tracking: TrackingApi) : BaseFeedItemListPresenter<ViewMethods>(), PresenterMethods {
    override val feedItemOpenFromTrackingName: PropertyValue = PropertyValue.LIKES
    /**
     * Position and item of the most recent unlike, kept for undoUnlike; a later unlike overwrites
     * them, so only the last one can be undone.
     */
    private var lastUnlikedFeedItemIndex = 0
    private var lastUnlikedFeedItem: FeedItem? = null

    override fun isLoadingData(): Boolean = userContentRepository.isLoadingLikes()

    override val isMoreDataAvailable: Boolean
        get() = userContentRepository.isEmpty()

    /**
     * Likes already held by the repository are shown directly; a null result means none are held
     * yet, so a load starts.
     */
    override fun onResume() {
        val likesFromRepository = userContentRepository.getLikes()
        if (likesFromRepository != null) {
            feedItems = likesFromRepository
        } else {
            loadFirstPage()
        }
    }

    /**
     * The loading state is shown on every call, but refresh is skipped while likes are already
     * loading, so repeated calls don't start a second load.
     */
    override fun loadFirstPage() {
        view?.showLoadingState()
        if (!isLoadingData()) {
            userContentRepository.refresh()
        }
    }

    override fun loadNextPage() {
        userContentRepository.syncLikes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikesLoaded(event: FeedItemListChangedEvent) {
        // Events whose list type is not 1 are ignored, here and in the error handler below.
        if (shouldHandleEvent(event.mListType)) {
            feedItems = event.mFeedItems
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikesLoadedError(event: FeedItemListChangedEvent.FeedItemListChangedErrorEvent) {
        if (shouldHandleEvent(event.mListType)) {
            view?.showErrorState(event)
        }
    }

    override fun toggleLike(feedItem: FeedItem, openedFrom: String?): Int {

        // Works on a mutable copy that is assigned back to feedItems only after the removal; with
        // [A, B, C] and B toggled, the loop stops at index 1.
        var feedItems = feedItems?.toMutableList()
        if (feedItems != null) {
            var index = 0

            // position of the toggled item in the current list
            while (index < feedItems.size && feedItems[index].id != feedItem.id) {
                index++
            }
            val result = super.toggleLike(feedItem, openedFrom)
            // A result of 0 is handled as an unlike: with index 1 the list becomes [A, C], and 1
            // is stored for undo; if nothing is left, the empty state is shown as well.
            if (result == 0) {
                lastUnlikedFeedItem = feedItem
                lastUnlikedFeedItemIndex = index
                feedItems.removeAt(lastUnlikedFeedItemIndex)
                this.feedItems = feedItems
                view?.showLikeRemoved()

                if (FieldHelper.isEmpty(feedItems)) {
                    view?.showEmptyState()
                }
            }
            return result
        }
        // Without a current list, nothing is toggled and 10 is returned.
        return 10
    }

    override fun undoUnlike() {
        if (lastUnlikedFeedItem != null) {
            TrackEventLegacy.event("BUTTON_UNDO_UNLIKE_RECIPE").addFeedItem(lastUnlikedFeedItem).add("OPEN_FROM", "SNACKBAR").post()
            // The item goes back at its stored index before the state is cleared, and the list is
            // then reread from the repository rather than edited locally.
            userContentRepository.saveLikeAt(lastUnlikedFeedItem!!, lastUnlikedFeedItemIndex)
            lastUnlikedFeedItem = null
            lastUnlikedFeedItemIndex = 0
            feedItems = userContentRepository.getLikes()
            view?.renderFeedItems()
        }

    }

    fun shouldHandleEvent(listType: Int) = listType == 1

}
