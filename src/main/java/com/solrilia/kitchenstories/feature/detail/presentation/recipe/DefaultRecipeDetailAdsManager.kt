/*
 * Loads native ads for the recipe utensils carousel, one per configured ad unit id, keeps them in
 * a cached list and reports their impressions and clicks to tracking. loadAds returns the cache at
 * once when at least one ad is in it; otherwise it emits Loading, loads every unit, then emits
 * Success with the ads that loaded. The inner callback class reads the same cached list by index.
 * clear destroys the ads and drops the cache so the next loadAds call loads again.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe

import com.solrilia.kitchenstories.ads.AdInteractionCallbacks
import com.solrilia.kitchenstories.ads.AdLoaderWrapper
import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.ads.UtensilsListAdTargeting
import com.solrilia.kitchenstories.common.di.UtensilsCarouselAdUnitIds
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil
import com.solrilia.kitchenstories.tracking.AdTrackingData
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class DefaultRecipeDetailAdsManager(
    private val adLoaderWrapper: AdLoaderWrapper,
    private val tracking: TrackingApi,
    @UtensilsCarouselAdUnitIds private val utensilsCarouselIds: List<String>
) : RecipeDetailAdsManager {

    // Entries are null for ad units that failed to load
    private var adContainers: MutableList<NativeAdContainer?>? = null

    /**
     * A cache whose entries are all null counts as empty, so loadAds tries again instead of
     * returning an empty list.
     */
    private fun hasAds(adContainers: List<NativeAdContainer?>) = adContainers.filterNotNull().isNotEmpty()

    override fun loadAds(utensils: List<RecipeUtensil>): Flow<ListResource<NativeAdContainer>> {
        // Read once into a local so the null check and the filter below see the same list.
        val currentAdContainers = adContainers

        return when {
            currentAdContainers != null && hasAds(currentAdContainers) -> flowOf(ListResource.Success(currentAdContainers.filterNotNull()))
            else -> flow<ListResource<NativeAdContainer>> {
                emit(ListResource.Loading())
                coroutineScope {
                    loadAdContainers(utensils = utensils)
                }
                // Failed units are dropped here, so three ids with two failures give a one-item
                // list, and all failures give an empty Success.
                emit(ListResource.Success(adContainers?.filterNotNull().orEmpty()))
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadAdContainers(utensils: List<RecipeUtensil>) {
        // mapIndexed keeps the id order, so entry i belongs to the ith id and
        // UtensilsAdCallbacks(i) finds its own container; utensils without an id are left out of
        // the targeting.
        adContainers = utensilsCarouselIds
            .mapIndexed { index: Int, adUnitId: String ->
                try {
                    adLoaderWrapper.loadAd(
                        UtensilsAdCallbacks(index),
                        adUnitId,
                        listOf(UtensilsListAdTargeting(utensils.mapNotNull { it.id }))
                    )
                } catch (exception: CancellationException) {
                    // Cancellation is rethrown so the collecting coroutine stops; any other
                    // failure becomes a null entry and the remaining units still load.
                    throw exception
                } catch (exception: Throwable) {
                    null
                }
            }
            .toMutableList()
    }

    override fun clear() {
        // Null entries are skipped; every loaded native ad is destroyed before the list is
        // dropped.
        adContainers?.forEach { adContainer ->
            adContainer?.nativeAd?.destroy()
        }
        adContainers = null
    }

    inner class UtensilsAdCallbacks(private val index: Int) : AdInteractionCallbacks {
        override fun onImpression() {
            // No event is tracked when the cache was cleared or this unit failed to load.
            val adContainer = adContainers?.getOrNull(index) ?: return
            tracking.track(
                TrackEvent.adImpressionNotification(
                    PropertyValue.RECIPE_UTENSIL,
                    AdTrackingData(
                        adUnitId = adContainer.adUnitId,
                        adHeaderText = adContainer.nativeAd?.headline ?: "",
                        advertiserName = adContainer.nativeAd?.advertiser ?: ""
                    )
                )
            )
        }

        override fun onClick() {
            val adContainer = adContainers?.getOrNull(index) ?: return
            tracking.track(
                TrackEvent.adClickNotification(
                    PropertyValue.RECIPE_UTENSIL,
                    AdTrackingData(
                        adUnitId = adContainer.adUnitId,
                        adHeaderText = adContainer.nativeAd?.headline ?: "",
                        advertiserName = adContainer.nativeAd?.advertiser ?: ""
                    )
                )
            )
        }
    }
}
