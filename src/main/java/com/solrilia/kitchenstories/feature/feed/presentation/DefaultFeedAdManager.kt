/*
 * Loads at most one native ad for the feed, caches it, and reports impressions and clicks on it to
 * tracking. loadNativeAds serves the cached ad at once. Otherwise it loads from the first ad
 * module in the feed inside a flow that emits Loading and then Success. The manager passes itself
 * to the loader as the interaction callbacks, so onImpression and onClick read the same cached ad.
 * clearAds empties the cache, so the next loadNativeAds call loads again.
 */
package com.solrilia.kitchenstories.feature.feed.presentation

import com.solrilia.kitchenstories.ads.AdInteractionCallbacks
import com.solrilia.kitchenstories.ads.AdLoaderWrapper
import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAd
import com.solrilia.kitchenstories.tracking.AdTrackingData
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class DefaultFeedAdManager(
    private val adLoaderWrapper: AdLoaderWrapper,
    private val tracking: TrackingApi
) : FeedAdManager,
    AdInteractionCallbacks {

    /**
     * Set only inside the load flow and by clearAds, and read by the tracking callbacks.
     */
    private var loadedAd: NativeAdContainer? = null

    /**
     * Destroys the native ad before dropping the reference, so the next loadNativeAds starts a
     * fresh load.
     */
    override fun clearAds() {
        loadedAd?.nativeAd?.destroy()
        loadedAd = null
    }


    override fun loadNativeAds(inFeed: List<FeedModule>): Flow<Resource<NativeAdContainer?>> {
        val preLoadedAd = loadedAd
        // A cached ad is returned without a Loading emission.
        if (preLoadedAd != null) {
            return flowOf(Resource.Success(preLoadedAd))
        }
        // Only the first ad module's unit id is used. A feed without one yields Success(null) and
        // nothing is loaded.
        val adModule = inFeed.filterIsInstance<FeedModuleAd>().firstOrNull()
            ?: return flowOf(Resource.Success(null))
        // The flow is cold, so the load runs each time it is collected, until a loaded ad is
        // cached.
        return flow {
            emit(Resource.Loading())
            // Any thrown error becomes a null ad, so collectors see Success(null) rather than a
            // failure.
            loadedAd = try {
                adLoaderWrapper.loadAd(
                    this@DefaultFeedAdManager,
                    adModule.adUnitId,
                    null
                )
            } catch (e: Throwable) {
                null
            }
            emit(Resource.Success(loadedAd))
        }
    }

    /**
     * Does nothing when no ad is cached, for example after clearAds.
     */
    override fun onImpression() {
        loadedAd?.let {
            tracking.track(
                TrackEvent.adImpressionNotification(
                    PropertyValue.FEED,
                    AdTrackingData(
                        adUnitId = it.adUnitId,
                        adHeaderText = it.nativeAd?.headline.orEmpty(),
                        advertiserName = it.nativeAd?.advertiser.orEmpty(),
                    )
                )
            )
        }
    }

    override fun onClick() {
        loadedAd?.let {
            tracking.track(
                TrackEvent.adClickNotification(
                    PropertyValue.FEED,
                    AdTrackingData(
                        adUnitId = it.adUnitId,
                        adHeaderText = it.nativeAd?.headline.orEmpty(),
                        advertiserName = it.nativeAd?.advertiser.orEmpty(),
                    )
                )
            )
        }
    }
}
