/*
 * Turns a native-ad load state into a feed module model whose title is the ad headline, or an
 * empty string when there is no ad or headline. fromResource keeps the resource data, which may be
 * null, as the container. It marks the model as loading only for a Loading resource.
 */
package com.solrilia.kitchenstories.feature.feed.presentation

import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.common.model.Resource

class AdModuleUiModel(
    val adContainer: NativeAdContainer?,
    private val loading: Boolean
) :
    FeedModuleUiModel(adContainer?.nativeAd?.headline.orEmpty()) {

    companion object {
        fun fromResource(adState: Resource<NativeAdContainer?>): AdModuleUiModel {
            return AdModuleUiModel(
                adState.data,
                adState is Resource.Loading
            )
        }
    }

    /**
     * Title is left out of equality because it is derived from adContainer.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdModuleUiModel) return false

        if (adContainer != other.adContainer) return false
        if (loading != other.loading) return false

        return true
    }

    override fun hashCode(): Int {
        // A null container hashes to 0 through Kotlin's nullable hashCode.
        var result = adContainer.hashCode()
        result = 31 * result + (if (loading) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AdModuleUiModel(ad=$adContainer, isLoading=$loading)"
    }
}
