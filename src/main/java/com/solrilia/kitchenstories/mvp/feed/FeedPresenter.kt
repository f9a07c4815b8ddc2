/*
 * Acts as the presenter for a feed screen made of horizontal modules: it gets the feed from
 * ultronService, tells the view which state to show, remembers each module's horizontal scroll
 * offset, and posts tracking events for shown modules, clicks and scroll ends. Control starts in
 * onResume, which either starts a load or shows the cached feed. onFeedChanged, delivered by the
 * event bus on the main thread, rereads the feed and calls showPage, which registers a player for
 * each player module before updating the view. feedPageData drives item count, module lookup and
 * the end-of-feed check, and registeredVideos drives pausing and releasing players. Each lateinit
 * service must be set before onResume or any other call that uses it, or the first access throws.
 */
package com.solrilia.kitchenstories.mvp.feed

import android.content.Context
import android.view.TextureView
import com.solrilia.kitchenstories.base.event.FeedLoadedEvent
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.model.ActivityData
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.service.api.UserContentService
import com.solrilia.kitchenstories.service.api.UserService
import com.solrilia.kitchenstories.service.api.VideoPlayerService
import com.solrilia.kitchenstories.ui.base.BaseActivity
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.feed.FeedModule
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleType
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleVoting
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleArticleItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.google.android.exoplayer2.SimpleExoPlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class FeedPresenter : BasePresenterImpl<FeedContract.ViewMethods>(), FeedContract.PresenterMethods {

    companion object {
    }

    /**
     * Null until the service returns a feed; isFirstPageLoaded is just a non-null check on this.
     */
    private var feedPageData: List<FeedModule>? = null
    /**
     * Starts at -1 so that position 0 already counts as a new highest position and posts its shown
     * event.
     */
    private var highestPositionShown = -1
    /**
     * Indexed by module position; entries are only ever added, never removed, so offsets survive a
     * reload of the feed.
     */
    private val feedModuleScrollPositions = ArrayList<Int>()
    /**
     * Module positions that have already posted a scroll-end event; nothing in this class clears
     * it, so each position posts at most once per presenter.
     */
    private val trackedFeedModulePositions = mutableSetOf<Int>()
    private var registeredVideos: MutableList<Video>? = null

    lateinit var ultronService: UltronService

    lateinit var videoPlayerService: VideoPlayerService

    lateinit var kitchenPreferences: KitchenPreferences

    lateinit var userService: UserService

    lateinit var userContentService: UserContentService

    override fun onResume() {
        // The cached feed is reread on every resume; if it is non-null, the page is shown without
        // starting a new load.
        feedPageData = ultronService.feedPageData
        if (!isFirstPageLoaded) {
            loadFirstPage()
        } else {
            showPage()
        }
    }

    override fun isLoadingData(): Boolean = ultronService.isLoadingFeed
    override fun isMoreDataAvailable(): Boolean = false
    val isFirstPageLoaded: Boolean
        get() = feedPageData != null

    override fun loadFirstPage() {
        view?.showLoadingState()
        // Nothing is stored here; the new feed is read from ultronService.feedPageData in
        // onFeedChanged.
        ultronService.loadFeedPage(kitchenPreferences.needsFirstTimeFeed())
    }

    override fun loadNextPage() {
    }

    override fun getItemCount(): Int = FieldHelper.getListSize(feedPageData)

    override fun handleExternal(context: Context, activityData: ActivityData?) {
        // A null activityData is only logged, and nothing is launched.
        if (null == activityData) {
            Timber.w("null pointer in handleExternal")
            return
        }
        // Only these five data types are passed on to BaseActivity; any other value is logged and
        // ignored.
        if (activityData.mDataType == 3 ||
                activityData.mDataType == 2 ||
                activityData.mDataType == 6 ||
                activityData.mDataType == 7 ||
                activityData.mDataType == 8) {
            BaseActivity.launchFromExternal(context, activityData)
        } else {
            Timber.w("unknown deeplinkType in handleExternal")
        }
    }

    override fun getFeed(): List<FeedModule>? {
        return feedPageData
    }

    override fun getFeedModule(position: Int): FeedModule? {
        // Returns null for an out-of-range position or an unloaded feed, so callers use safe calls
        // on the result.
        return if (FieldHelper.hasPosition(feedPageData, position))
            feedPageData!![position]
        else
            null
    }

    private fun initScrollPositions(numberOfModules: Int) {
        // Pads with zeros up to numberOfModules and never shrinks, e.g. a size of 3 with
        // numberOfModules 5 adds two zeros at indexes 3 and 4.
        if (feedModuleScrollPositions.size < numberOfModules) {
            (feedModuleScrollPositions.size until numberOfModules).forEach { feedModuleScrollPositions.add(0) }
        }
    }

    override fun setModuleScrollPosition(
        modulePosition: Int,
        scrollPosition: Int,
        lastFullyVisibleItemPosition: Int
    ) {
        // The list is grown to the current itemCount when smaller, so modulePosition must be below
        // that size or the assignment throws.
        if (feedModuleScrollPositions.size < itemCount) {
            initScrollPositions(itemCount)
        }
        feedModuleScrollPositions[modulePosition] = scrollPosition

        // A scroll-end event counts only when the last content item is fully visible; a collection
        // also needs at least two items, so a collection with one item never posts.
        if (!trackedFeedModulePositions.contains(modulePosition)) {
            getFeedModule(modulePosition)?.let { feedModule ->
                val isLastPosition = when (feedModule) {
                    is FeedModuleAutomated -> FieldHelper.isLastPosition(
                        feedModule.content,
                        lastFullyVisibleItemPosition
                    )
                    is FeedModuleCollection -> FieldHelper.getListSize(feedModule.content) >= 2 && FieldHelper.isLastPosition(
                        feedModule.content,
                        lastFullyVisibleItemPosition
                    )
                    else -> false
                }
                if (isLastPosition) {
                    // Posts the event once per module position, marking the position as tracked
                    // only after the event is posted.
                    TrackEvent.event("NOTIFICATION_HORIZONTAL_SCROLL_END")
                        .add("TYPE", getFeedModuleType(feedModule))
                        .add("MODULE_POSITION", modulePosition)
                        .add("TITLE", feedModule.title)
                        .post()
                    trackedFeedModulePositions.add(modulePosition)
                }
            }
        }
    }

    override fun getModuleScrollPosition(modulePosition: Int): Int {
        var scrollPosition: Int
        try {
            // An unknown position, e.g. before any offset was stored, falls back to 0 instead of
            // throwing.
            scrollPosition = feedModuleScrollPositions[modulePosition]
        } catch (exception: IndexOutOfBoundsException) {
            scrollPosition = 0
        }
        return scrollPosition
    }

    override fun showContentItem(
        contentItem: FeedModuleContentItem,
        feedModulePosition: Int,
        contentItemPosition: Int
    ) {
        // Nothing happens, not even tracking, while no view is attached.
        view?.let {
            val ultronId: String
            val contentId: String?
            when (contentItem) {
                is FeedModuleRecipeItem -> {
                    // Both vals are read after this when, so every content item type handled here
                    // must assign ultronId and contentId.
                    view?.showDetails(contentItem.recipe as BaseFeedItem)
                    ultronId = contentItem.recipe.id
                    contentId = contentItem.recipe.contentId
                }
                is FeedModuleArticleItem -> {
                    view?.showDetails(contentItem.article as BaseFeedItem)
                    ultronId = contentItem.article.id
                    contentId = contentItem.article.contentId
                }
                is FeedModuleFeaturedSearchItem -> {
                    view?.showDetails(contentItem.featuredSearch.let { FeaturedSearchItem(it.id, it.title, it.search, it.image) })
                    ultronId = contentItem.featuredSearch.id
                    // A featured search has no separate content id, so its id fills both fields.
                    contentId = contentItem.featuredSearch.id
                }
            }
            // The click event is posted only if the module position still resolves; the detail
            // screen is opened either way.
            getFeedModule(feedModulePosition)?.let { feedModule ->
                TrackEvent.event("NOTIFICATION_FEED_CLICK")
                    .add("TYPE", getFeedModuleType(feedModule))
                    .add("MODULE_POSITION", feedModulePosition)
                    .add("TITLE", feedModule.title)
                    .add("TILE_POSITION", contentItemPosition)
                    .add("TEST_GROUP", kitchenPreferences.getTestGroup().name)
                    .add("ULTRON_ID", ultronId)
                    .add("CONTENT_ID", contentId)
                    .add("ITEM_TITLE", contentItem.title)
                    .post()
            }
        }
    }

    override fun showCompleteModule(feedModulePosition: Int) {
        view?.let {
            getFeedModule(feedModulePosition)?.let { feedModule ->
                when {
                    // An automated module without a search opens nothing, but the show-all event
                    // below is still posted.
                    feedModule is FeedModuleAutomated && feedModule.search != null -> {
                        view?.showAutomatedDetail(feedModule.title, feedModule.search)
                    }
                    feedModule is FeedModuleCollection -> {
                        // all() is true for an empty list, so a collection with no content also
                        // opens the featured search categories.
                        val allFeatured = feedModule.content.all { it is FeedModuleFeaturedSearchItem }
                        if (allFeatured) {
                            view?.showFeaturedSearchCategories()
                        }
                    }
                }
            }
            TrackEvent.event("BUTTON_SHOW_ALL")
                .add("MODULE_POSITION", feedModulePosition)
                .add("TITLE", getFeedModuleTitle(getFeedModule(feedModulePosition)))
                .post()
        }
    }

    override fun showFullVideoRecipe(
        recipe: BaseRecipe?,
        moduleTitle: String,
        feedModulePosition: Int
    ) {
        // A null recipe is only logged; no screen opens and no event is posted.
        if (recipe == null) {
            Timber.w("recipe is null when trying to open recipe from video player tile in feed")
        } else {
            view?.showDetails(recipe as BaseFeedItem)
            TrackEvent.event("NOTIFICATION_FEED_CLICK")
                .add("TYPE", FeedModuleType.player.name)
                .add("MODULE_POSITION", feedModulePosition)
                .add("TITLE", getFeedModule(feedModulePosition)?.title ?: "")
                .add("TEST_GROUP", kitchenPreferences.getTestGroup().name)
                .add("CONTENT_ID", recipe.contentId)
                .add("ULTRON_ID", recipe.id)
                .add("ITEM_TITLE", moduleTitle)
                .post()
        }
    }

    override fun startVideo(video: Video) {
        view?.startVideo(video)
    }

    override fun isLiked(feedItem: BaseFeedItem?): Boolean {
        // Without an item there is no id to look up, so the result is false.
        return feedItem?.let { userContentService.isLikedItem(feedItem.id) } ?: false
    }

    /**
     * Adds the user's own like to the stored count, e.g. likeCount 10 and liked gives 11, and a
     * null item gives 0 + 0 = 0.
     */
    override fun getLikeCount(item: BaseFeedItem?): Int = (item?.likeCount ?: 0) + if (isLiked(item)) +1 else +0

    override fun getAllLikeIdsSnapshot(): Set<String> {
        return userContentService.allLikeIdsSnapshot
    }

    override fun toggleLike(feedItem: BaseFeedItem): Int {
        val favoriteStatus = FeedItemTileHelper.toggleLike(
            feedItem,
            view,
            userContentService,
            userService.isLoggedIn,
            "PAGE_RECIPES"
        )
        //show dialog when liked
        if (favoriteStatus == 1) {
            // The feedback request is shown only after the first-time feed is done and if it has
            // not been seen before; the helper's status is returned unchanged either way.
            if (!kitchenPreferences.needsFirstTimeFeed() && !kitchenPreferences.hasSeenFeedbackRequest()) {
                view?.showFeedbackRequest()
            }
        }
        return favoriteStatus
    }

    override fun notifyRecyclerViewPositionReached(position: Int) {
        // Only positions beyond the highest already seen post a shown event, so scrolling back up
        // posts nothing.
        if (highestPositionShown < position) {
            highestPositionShown = position
            // Plain let rather than ?.let, so a position without a module still posts, with an
            // empty title.
            getFeedModule(position).let {
                val trackEvent = TrackEvent.event("NOTIFICATION_MODULE_SHOWN")
                    .add("MODULE_POSITION", position)
                    .add("MODULE_TITLE", getFeedModuleTitle(it))
                when (it) {
                    is FeedModulePlayer -> trackEvent.add("MODULE_AUTOPLAY", "YES")
                    else -> {}
                }
                trackEvent.post()
            }
        }
        // State 2 is set on the first call that reaches the last index, e.g. position 4 of 5
        // modules, so the reach-end event posts only while that state is unset.
        if (!hasPresenterState(2) && position >= itemCount - 1) {
            setPresenterState(2)
            TrackEvent.event("NOTIFICATION_REACH_END")
                .add("TYPE", "FEED")
                .post()
        }

    }

    override fun trackSearchBarClick() {
        TrackEvent.event("SEARCHBAR_CLICK")
                .add("OPEN_FROM", "FEED")
                .post()
    }

    /**
     * True only if showPage registered at least one player for the current feed.
     */
    override fun hasAutomaticPlayer() = !FieldHelper.isEmpty(registeredVideos)

    override fun getPlayer(video: Video?): SimpleExoPlayer? {
        // A null video gives a null player without calling the service.
        return video?.let { videoPlayerService.getPlayer(video.id) }
    }

    override fun getCurrentlyPlayingVideo() = videoPlayerService.currentlyPlayingVideo

    override fun updateVideoSurface(video: Video, exoPlayerView: TextureView?) {
        // A present view attaches the player's output to it, and a null view detaches the surface
        // instead.
        if (exoPlayerView != null) {
            videoPlayerService.setVideoSurface(video, exoPlayerView)
        } else {
            videoPlayerService.releaseVideoSurface(video)
        }
    }

    override fun updatePlaybackState(video: Video, playIfReady: Boolean) {
        if (playIfReady) {
            videoPlayerService.startPlayWhenReady(video)
        } else {
            videoPlayerService.pausePlayer(video)
        }
    }

    override fun pauseAllPlayer() {
        if (!FieldHelper.isEmpty(registeredVideos)) {
            // The list is spread into the service's vararg parameter so that every registered
            // player is paused in one call.
            registeredVideos?.let { videoPlayerService.pausePlayer(*it.toTypedArray()) }
        }
    }

    override fun releaseAllPlayer() {
        if (!FieldHelper.isEmpty(registeredVideos)) {
            registeredVideos?.let {
                val videos = it.toTypedArray()
                // Surfaces are detached first, then the players are released under the same "Feed"
                // tag they were registered with.
                videoPlayerService.releaseVideoSurface(*videos)
                videoPlayerService.releasePlayer("Feed", *videos)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedChanged(event: FeedLoadedEvent) {
        // Runs before feedPageData is replaced. The list is only ever grown, so a later
        // feed keeps earlier scroll offsets.
        initScrollPositions(event.mPage.data.size)
        // The event is used only to size the scroll list; the modules themselves are reread from
        // the service.
        feedPageData = ultronService.feedPageData
        showPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedError(event: FeedLoadedEvent.FeedLoadedErrorEvent) {
        // Runs on the main thread, since the view is updated directly.
        view?.showErrorState(event)
    }

    private fun showPage() {
        // Players are registered before the view is told to show anything, so hasAutomaticPlayer
        // and getPlayer already answer for the new feed.
        initAutomaticVideoInstances()
        if (FieldHelper.isEmpty(feedPageData)) {
            view?.showEmptyState()
        } else {
            view?.showFeed()
        }
    }

    // registers a player for every player module and remembers the videos that got one
    private fun initAutomaticVideoInstances() {
        // Replaced on every showPage call, so pausing and releasing only reach videos from the
        // latest feed.
        registeredVideos = ArrayList(itemCount)
        val playerModules = feedPageData
            ?.filterIsInstance<FeedModulePlayer>()
            ?.filter { videoPlayerService.registerPlayer("Feed", it.video, 7) != null }
        playerModules?.forEach {
            registeredVideos?.add(it.video)
        }
    }

    private fun getFeedModuleTitle(feedModule: FeedModule?): String {
        return feedModule?.title ?: ""
    }

    private fun getFeedModuleType(feedModule: FeedModule): String {
        // This when is an expression without else, so it stays exhaustive only while these four
        // branches cover every FeedModule subtype, and a new subtype needs its own branch here.
        return when (feedModule) {
            is FeedModuleAutomated -> FeedModuleType.automated.name
            is FeedModuleCollection -> FeedModuleType.collection.name
            is FeedModulePlayer -> FeedModuleType.player.name
            is FeedModuleVoting -> FeedModuleType.voting.name
        }
    }
}
