/*
 * Holds the paged list of how-to videos for one category and drives its view. The first page comes
 * in through setFirstPage. Later pages are requested from the service in loadNextPage and arrive
 * as event-bus events, whose handler appends the videos, takes the new links and redraws the view.
 * The loading flag is set on each request and cleared when a page event arrives.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.category

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.howto.R
import com.solrilia.kitchenstories.feature.howto.navigation.HowToNavigator
import com.solrilia.kitchenstories.repository.common.event.HowToCategoryChangedEvent
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.solrilia.kitchenstories.ultron.model.video.VideoPage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class HowToCategoryPresenter(
    private val ultronService: UltronService,
    override val eventBus: EventBus,
    override val preferences: KitchenPreferencesApi,
    override val navigator: HowToNavigator,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {
    /**
     * Videos from all loaded pages plus the links of the latest page; null until the first page is
     * set.
     */
    private var videoPage: VideoPage? = null
    private var _isLoadingData = false

    override val isFirstPageLoaded: Boolean = true
    override val isLoadingData: Boolean
        get() = _isLoadingData
    override val isMoreDataAvailable: Boolean
        get() = !FieldHelper.isEmpty(videoPage?.links?.next)
    override val itemCount: Int
        get() = videoPage?.data?.size ?: 0

    override fun onResume() {
        view?.showItems()
    }

    override fun loadNextPage() {
        if (isMoreDataAvailable) {
            ultronService.loadNextHowTosPage(videoPage?.links?.next)
            // The call returns nothing; the flag stays set until onHowToCategoryChangedEvent is
            // delivered.
            _isLoadingData = true
        }
    }

    override fun loadFirstPage() {}

    override fun notifyRecyclerViewPositionReached(position: Int) {}

    override fun getItem(position: Int): Video? {
        return videoPage?.let { video ->
            if (position < video.data.size) {
                return video.data[position]
            }
            null
        }
    }

    override fun setFirstPage(firstPage: VideoPage) {
        // Only the first call takes effect, so pages appended later are kept: with 20 videos
        // loaded and 20 more appended, another call still leaves 40.
        if (videoPage == null) {
            videoPage = firstPage
        }
    }

    override fun startHowToVideo(video: Video) {
        // Without a video URL nothing opens and nothing is tracked; only a warning is logged.
        if (!FieldHelper.isEmpty(video.videoUrl)) {
            navigator.showVideoPlayer(video, "HOWTO_DETAIL")
            TrackEventLegacy.event("BUTTON_VIDEO_PLAY")
                .addVideo(video)
                .add(
                    "OPEN_FROM",
                    "HOWTO_DETAIL"
                )
                .post()
        } else {
            Timber.w("no video was available")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHowToCategoryChangedEvent(event: HowToCategoryChangedEvent) {
        if (event.mPage != null) {
            val data = ArrayList<Video>()
            videoPage?.data?.run(data::addAll) ?: run(data::clear)
            // Old items come first and the new ones follow, so 10 held plus 10 received gives 20.
            // The links come from the new page, so next points one page further on.
            data.addAll(event.mPage.data)
            videoPage = VideoPage(event.mPage.links, data)
            view?.showItems()
        }
        // The flag is cleared even when the event carries no page, so paging can be tried again.
        _isLoadingData = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHowToCategoryChangedFailedEvent(
        event: HowToCategoryChangedEvent.HowToCategoryChangedFailedEvent
    ) {
        view?.showErrorState(event, R.string.error_message_could_not_load_next_feed)
    }
}
