/*
 * Turns the repository's video sections into one LiveData stream of feed rows and sends the feed
 * page tracking event. Each emission from loadVideoSections is mapped by mapTvFeed, and switchMap
 * drops the stream built for the previous emission. In a successful result, every section's page
 * stream is merged into one state. That state is Loading, Error or a Success list of VideoSection.
 */
package com.solrilia.kitchenstories.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.repo.tv.PageableVideoSectionApi
import com.solrilia.kitchenstories.repo.tv.TvFeedRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.PageFeed
import com.solrilia.kitchenstories.tracking.TvAppTrackingApi
import io.reactivex.functions.Function
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class TvFeedViewModel(
    private val tvFeedRepository: TvFeedRepositoryApi,
    private val tracking: TvAppTrackingApi,
) : ViewModel() {
    /**
     * Loading and Error are passed on directly. For Success, combineLatest emits only after every
     * page stream has emitted at least once, and it emits again whenever any page changes. Checks
     * run in order, so Loading wins over Error. For example, [Success, Loading, Error] gives
     * Loading, and [Success, Error] gives Error with a new UnknownError that does not carry the
     * page's own error.
     */
    private fun mapTvFeed(resource: ListResource<out PageableVideoSectionApi>): Flowable<ListResource<VideoSection>> =
        when (resource) {
            is ListResource.Loading -> Flowable.just(ListResource.Loading())
            is ListResource.Success -> Observable.combineLatest(
                resource.data.map { it.pageLoader.pageData },
                Function<Array<Any>, ListResource<VideoSection>> { objects ->
                    @Suppress("UNCHECKED_CAST")
                    val sectionResources = objects.toList().map { it as ListResource<Video> }
                    when {
                        // send loading until every page is loaded
                        sectionResources.any { it is ListResource.Loading<*> } -> ListResource.Loading()
                        // send error if one page has error
                        sectionResources.any { it is ListResource.Error<*> } -> ListResource.Error(UnknownError())
                        // send success if every page is loaded
                        else -> sectionResources
                            .mapIndexed { index, any ->
                                VideoSection(
                                    sectionTitle = resource.data[index].sectionTitle,
                                    videos = (any as ListResource.Success<Video>).data,
                                )
                            }
                            .let { ListResource.Success(it) }
                    }
                },
            ).toFlowable(BackpressureStrategy.LATEST)
            is ListResource.Error -> Flowable.just(ListResource.Error(resource.error))
        }

    /**
     * Each call builds a new subscription chain. LiveDataReactiveStreams subscribes while the
     * LiveData has active observers and cancels when it has none.
     */
    fun getVideoSections(): LiveData<ListResource<VideoSection>> = LiveDataReactiveStreams.fromPublisher(
        tvFeedRepository
            .loadVideoSections()
            .switchMap { mapTvFeed(it) }
    )

    fun trackFeedPage() {
        tracking.track(PageFeed)
    }
}
