/*
 * Presents a browser tab of the sub-feed. On start it checks subscription eligibility, then either
 * shows the browser error state and streams URLs built from the shared search-bar title and a
 * fixed resource string, or shows loading. setup must be called before start or tracking, because
 * both lateinit fields are read there. Tracking events carry the title, the opening menu and a
 * type chosen from the same eligibility check.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel
import com.solrilia.kitchenstories.feature.search.R
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SubFeedBrowserPresenter(
    private val subscriptionRepository: SubscriptionRepositoryApi,
    resourceProvider: ResourceProviderApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {

    /**
     * Resolved once at construction rather than on every title emission.
     */
    private val searchTitle: String = resourceProvider.getString(R.string.b)
    private lateinit var subFeedSharedViewModel: SubFeedSharedViewModel
    private lateinit var openFrom: TrackPropertyValue

    fun setup(subFeedSharedViewModel: SubFeedSharedViewModel, openFrom: TrackPropertyValue) {
        this.subFeedSharedViewModel = subFeedSharedViewModel
        this.openFrom = openFrom
    }

    /**
     * Every resume navigates to the paywall route, tagged with SUB_FEED_TAB as its origin.
     */
    override fun onBrowserResumed() {
        navigator.navigate(
            "recipe-manager/paywall",
            mapOf("extra_open_from" to PropertyValue.SUB_FEED_TAB)
        )
    }

    override suspend fun getTrackEvent(): TrackEvent {
        val searchQuery = subFeedSharedViewModel.getSearchBarTitle().value
        val openFrom = openFrom
        // Eligible gives the WEB_BROWSER type; otherwise the type is UNLOCK_RM.
        val hasPaywall = subscriptionRepository.checkSubscriptionEligibility()
        return TrackEvent.subFeedPage(
            title = searchQuery,
            menu = openFrom,
            type = if (hasPaywall) PropertyValue.WEB_BROWSER else PropertyValue.UNLOCK_RM
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        lifecycleScope.launch {
            val hasPaywall = subscriptionRepository.checkSubscriptionEligibility()
            if (hasPaywall) {
                view?.showBrowserError()
                // collect suspends for as long as the flow emits, keeping this coroutine alive
                // within lifecycleScope. Each title rebuilds the URL, so "pasta" yields "pasta "
                // followed by searchTitle.
                subFeedSharedViewModel.getSearchBarTitle().collect { searchQuery ->
                    view?.showUrl("$searchQuery $searchTitle")
                }
            } else {
                // The not-eligible path shows loading only and never collects titles.
                view?.showLoading()
            }
        }
    }

    override val trackingApi: TrackingApi
        get() = tracking
}
