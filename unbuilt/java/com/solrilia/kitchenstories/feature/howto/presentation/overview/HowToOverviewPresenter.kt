/*
 * Presents the how-to overview, which shows one row for each tag in HOW_TO_TYPE_ORDER. It asks the
 * service for each tag's first page. Results arrive as event bus events handled on the main
 * thread. Each result replaces videoMap and switches the view to items, the empty state or the
 * error state. When a video-detail deep link was set before resume, a single video is loaded
 * instead of the feed. If that load succeeds, the video plays and the link is cleared. If it
 * fails, the feed loads. Each row's horizontal scroll offset is kept in a list created on the
 * first save.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.overview

import com.solrilia.kitchenstories.base.util.android.ActivityData
import com.solrilia.kitchenstories.base.util.android.ActivityDataSubType
import com.solrilia.kitchenstories.base.util.android.ActivityDataType
import com.solrilia.kitchenstories.base.util.android.isId
import com.solrilia.kitchenstories.base.util.android.isSlug
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.howto.R
import com.solrilia.kitchenstories.feature.howto.navigation.HowToNavigator
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent
import com.solrilia.kitchenstories.repository.common.event.FeedVideoLoadedEvent
import com.solrilia.kitchenstories.repository.common.event.HowToFeedLoadedEvent
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.solrilia.kitchenstories.ultron.model.video.VideoPage
import com.solrilia.kitchenstories.ultron.model.video.VideoTag

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class HowToOverviewPresenter(
        private val ultronService: UltronService,
        override val eventBus: EventBus,
        override val preferences: KitchenPreferencesApi,
        override val navigator: HowToNavigator,
        override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {
    /**
     * Holds the row pages keyed by tag. It is null until the first feed event, and each event
     * replaces the whole map.
     */
    private var videoMap: HashMap<VideoTag, VideoPage?>? = null

    override fun isLoadingData(): Boolean {
        return ultronService.isLoadingHowToFeed
    }

    /**
     * Holds the saved horizontal scroll offset for each row, indexed like the rows.
     */
    private var moduleScrollPositions: MutableList<Int>? = null

    /**
     * Never assigned in this class, so isMoreDataAvailable reports false.
     */
    private var isMoreDataAvailable = false

    override fun isMoreDataAvailable(): Boolean {
        return isMoreDataAvailable
    }

    /**
     * Needs a non-null map that passes FieldHelper.containsKeys for all four tags. A key may still
     * map to a null page.
     */
    val isFirstPageLoaded: Boolean
        get() = videoMap != null && FieldHelper.containsKeys(videoMap!!, *HOW_TO_TYPE_ORDER)

    /**
     * Counts the map's entries rather than the tags, so any extra keys in the map add rows.
     */
    override val itemCount: Int
        get() {
            if (videoMap != null && videoMap!!.values != null) {
                return videoMap!!.values.size
            }
            return 0
        }

    /**
     * Holds the deep-link target given to setSingleVideoToBeLoaded. It is cleared once its video
     * plays or fails to load.
     */
    var activityData: ActivityData? = null
    /**
     * Only video-detail links start a load, by slug or by id. Any other subtype starts nothing.
     */
    private fun loadDeeplinkVideo() {
        if (activityData == null) return
        if (activityData?.dataType == ActivityDataType.TYPE_VIDEO_DETAIL) {
            if (activityData?.dataSubType == ActivityDataSubType.SUBTYPE_BY_SLUG) {
                ultronService.loadSingleVideoBySlug(activityData!!.stringData)
            } else if (activityData?.dataSubType == ActivityDataSubType.SUBTYPE_BY_ID) {
                ultronService.loadSingleVideoById(activityData!!.stringData)
            }
        }
    }

    override fun setSingleVideoToBeLoaded(activityData: ActivityData) {
        this.activityData = activityData
    }

    /**
     * A loaded feed is simply shown again. Otherwise a pending video-detail link takes priority,
     * and the feed loads only after that video fails or on a later resume.
     */
    override fun onResume() {
        if (isFirstPageLoaded) {
            view?.showItems()
        } else {
            if (activityData != null && activityData!!.dataType == ActivityDataType.TYPE_VIDEO_DETAIL) {
                loadDeeplinkVideo()
            } else {
                loadFirstPage()
            }
        }
    }

    /**
     * Always shows the loading state, but starts a request only when none is running, so repeated
     * calls do not duplicate it.
     */
    override fun loadFirstPage() {
        view?.showLoadingState()

        if (!ultronService.isLoadingHowToFeed) {
            ultronService.loadFirstHowToPages(*HOW_TO_TYPE_ORDER)
        }
    }

    override fun loadNextPage() {
        // do nothing
    }

    /**
     * Logs a warning and skips any video without a URL. Otherwise it opens the player and posts a
     * play event that names the overview as its source.
     */
    override fun startHowToVideo(video: Video) {
        if (FieldHelper.isEmpty(video.videoUrl)) {
            Timber.w("no video was available")
            return
        }
        navigator.showVideoPlayer(video, "HOWTO_OVERVIEW")

        TrackEventLegacy.event("BUTTON_VIDEO_PLAY").addVideo(video).add("OPEN_FROM", "HOWTO_OVERVIEW").post()
    }

    /**
     * For example, a page with 10 videos returns subList(0, 7), which holds the first 7. A page
     * with exactly 7 is returned whole. Positions past the tags and missing pages both give null.
     */
    override fun getItem(position: Int): List<Video>? {
        if (isFirstPageLoaded
                && position < HOW_TO_TYPE_ORDER.size) {
            val tag = HOW_TO_TYPE_ORDER[position]
            if (videoMap != null) {
                if (videoMap!!.containsKey(tag) && videoMap!![tag] != null) {
                    val result = videoMap!![tag]!!.data
                    return if (result != null && result.size >= 8) result.subList(0, 7) else result
                }
            }
        }

        return null
    }

    /**
     * Maps the row's tag to its title string id. Positions past the four tags, and any unmapped
     * tag, give 0.
     */
    override fun getHowToTypeNameForPosition(position: Int): Int {
        if (position >= HOW_TO_TYPE_ORDER.size) {
            return 0
        }

        val tag = HOW_TO_TYPE_ORDER[position]

        var title = 0

        when (tag) {
            VideoTag.cutting -> title = R.string.howto_cutting
            VideoTag.baking -> title = R.string.howto_baking
            VideoTag.basics -> title = R.string.howto_basics
            VideoTag.homemade -> title = R.string.howto_homemade
            else -> {
            }
        }

        return title

    }

    /**
     * Returns the saved offset for a position inside the list. If the list is missing or the
     * position is outside it, the result is 0.
     */
    override fun getModuleScrollPosition(position: Int): Int {
        if (moduleScrollPositions != null) {
            var size: Int? = null
            if (position < moduleScrollPositions!!.size) {
                size = moduleScrollPositions!!.size
            }

            if (size != null) {
                val ret = moduleScrollPositions!![position]

                return ret ?: 0
            }
        }
        return 0
    }

    /**
     * The list is sized from itemCount at the first save. The percentage argument is not used.
     */
    override fun setModuleScrollPosition(position: Int, scrollPosition: Int, percentage: Int) {
        // init if list is not created
        if (moduleScrollPositions == null) {
            initScrollPositions(itemCount)
        }

        moduleScrollPositions?.set(position, scrollPosition)
    }

    /**
     * The inclusive range adds countForRvPositions + 1 zeros, so 4 rows give 5 slots.
     */
    private fun initScrollPositions(countForRvPositions: Int) {
        moduleScrollPositions = ArrayList(countForRvPositions)
        for (i in 0..countForRvPositions) {
            moduleScrollPositions?.add(0)
        }
    }

    override fun notifyRecyclerViewPositionReached(position: Int) {

    }

    /**
     * Opens the category screen with the row's title id and its full page. Nothing happens while
     * the map or that page is null.
     */
    override fun showCompleteModule(position: Int) {
        val page = if (videoMap != null) videoMap!![HOW_TO_TYPE_ORDER[position]] else null
        if (page != null) {
            navigator.showHowToCategory(getHowToTypeNameForPosition(position), page)
        }
    }

    /**
     * Replaces the map with the event's feed. A feed lacking any of the four tags shows the empty
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHowTosChanged(event: HowToFeedLoadedEvent) {
        videoMap = event.mHowToFeed

        if (!isFirstPageLoaded) {
            view?.showEmptyState()
        } else {
            view?.showItems()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHowTosError(error: HowToFeedLoadedEvent.HowToFeedChangedErrorEvent) {
        // Hands the failure to the view's error state.
        view?.showErrorState(error as ErrorEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleVideoLoaded(event: FeedVideoLoadedEvent) {
        // Plays the video only if it matches the pending link by id or slug, so unrelated
        // single-video loads are ignored. The link is then cleared.
        if (isId(activityData, event.mVideo.id) || isSlug(activityData, event.mVideo.slug)) {
            startHowToVideo(event.mVideo)
            activityData = null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleVideoFailed(failed: FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent) {
        // Drops the pending link and falls back to loading the regular feed.
        activityData = null
        loadFirstPage()
    }
}
