/*
 * Drives the search overview screen, turning lifecycle events, button taps and keyword searches
 * into view updates, navigation calls and tracking events. On start it sets the refresh flag from
 * the stored locale, picks a first view state from the current subscription flag, then keeps
 * updating the view from the subscription flow. On resume it reads any result left under the
 * "search/input" route and turns it into a search. Button taps either open an automated sub-feed
 * or go through the shared search navigation helpers, and each tap is tracked afterwards.
 */
package com.solrilia.kitchenstories.feature.search.presentation.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.search.navigation.SearchInputResult
import com.solrilia.kitchenstories.feature.search.navigation.SearchNavigationResolverKt
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewButtonType
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.SearchTrackEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The view is reached through the nullable view property, so every view call is skipped while no
 * view is attached.
 */
class SearchOverviewPresenter(
    private val subscriptionRepository: SubscriptionRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val preferences: KitchenPreferencesApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(),
    PresenterMethods,
    TrackablePage {

    override val trackingApi: TrackingApi
        get() = tracking

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // Refreshing is switched on only for the DE, EN and ZH locales; any other locale turns it
        // off.
        view?.setRefreshing(
            when (preferences.locale) {
                Locale.DE, Locale.EN, Locale.ZH -> true
                else -> false
            }
        )

        // The synchronous isSubscribed value sets the state shown right away, before the observed
        // flow emits anything.
        if (subscriptionRepository.isSubscribed) {
            view?.showError()
        } else {
            view?.showOverview()
            trackingApi.track(TrackEvent.unsubscribedViewShown())
        }

        // The collection runs in lifecycleScope, so each value emitted by observeSubscribed
        // updates the view: true shows the empty state, false hides the overview.
        lifecycleScope.launch {
            subscriptionRepository.observeSubscribed().collect {
                if (it) {
                    view?.showEmptyState()
                } else {
                    view?.hideOverview()
                }
            }
        }
    }

    /**
     * Only a NavigationResultOk whose data is a SearchInputResult opens a search; any other
     * result, or none, leaves the screen unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        (navigator.getResult("search/input") as? NavigationResultOk)?.data
            ?.let { it as? SearchInputResult }
            ?.let { openSearch(it.title, it.request) }
    }

    override fun onOverviewButtonClicked(buttonType: SearchOverviewButtonType) {
        // The two "all" buttons open the automated sub-feed route directly, and every other button
        // goes through openSearchSubFeed as a category search.
        if (buttonType == SearchOverviewButtonType.ALL_RECIPES || buttonType == SearchOverviewButtonType.ALL_STORIES) {
            // ALL_STORIES opens only the KITCHEN_STORIES tab, while ALL_RECIPES opens both
            // KITCHEN_STORIES and COMMUNITY.
            val openToTab =
                if (buttonType == SearchOverviewButtonType.ALL_STORIES) {
                    listOf(SubFeedResultsTabType.KITCHEN_STORIES)
                } else {
                    listOf(SubFeedResultsTabType.KITCHEN_STORIES, SubFeedResultsTabType.COMMUNITY)
                }
            navigator.navigate(
                "feed/sub/automated",
                mapOf(
                    "title" to buttonType.title.takeIf { it != -1 }?.let { resourceProvider.getString(it) }.orEmpty(),
                    "EXTRA_SEARCH_REQUEST" to SearchRequest(
                        searchFilters = buttonType.query,
                        searchIndex = buttonType.sortType
                    ),
                    "extra_open_from" to PropertyValue.AUTOMATED,
                    "EXTRA_SUB_FEED_TABS" to openToTab
                )
            )
        } else {
            // A title or rank of -1 becomes an empty string instead of a resource lookup; the rank
            // string is passed as the first SearchRequest argument.
            SearchNavigationResolverKt.openSearchSubFeed(
                navigator,
                buttonType.title.takeIf { it != -1 }?.let { resourceProvider.getString(it) }.orEmpty(),
                SearchRequest(
                    buttonType.rank.takeIf { it != -1 }?.let { resourceProvider.getString(it) }.orEmpty(),
                    buttonType.query,
                    buttonType.sortType
                ),
                PropertyValue.CATEGORY
            )
        }
        // Tracking happens after navigation for every button, and the when has no else branch, so
        // each new SearchOverviewButtonType entry needs its own event here before this compiles.
        trackingApi.track(
            when (buttonType) {
                SearchOverviewButtonType.PASTA -> SearchTrackEvent.clickPasta()
                SearchOverviewButtonType.ASIA -> SearchTrackEvent.clickAsia()
                SearchOverviewButtonType.DESSERT -> SearchTrackEvent.clickDessert()
                SearchOverviewButtonType.MAIN -> SearchTrackEvent.clickMain()
                SearchOverviewButtonType.MEATLESS -> SearchTrackEvent.clickMeatless()
                SearchOverviewButtonType.QUICK -> SearchTrackEvent.clickQuick()
                SearchOverviewButtonType.ALL_RECIPES -> SearchTrackEvent.clickAllRecipes()
                SearchOverviewButtonType.ALL_STORIES -> SearchTrackEvent.clickAllStories()
            }
        )
    }

    override fun showSearchInput(query: String?) {
        SearchNavigationResolverKt.openSearchInput(navigator, query)
    }

    /**
     * Supplies the page event that TrackablePage reports for this screen.
     */
    override suspend fun getTrackEvent(): TrackEvent = SearchTrackEvent.pageSearch()

    /**
     * The keyword serves as both the sub-feed title and the request's first argument.
     */
    override fun searchForKeyword(keyword: String) = openSearch(keyword, SearchRequest(keyword))

    /**
     * Searches from a keyword or from an input result both pass SEARCH_TERM as the source, unlike
     * the CATEGORY source used for overview buttons.
     */
    fun openSearch(searchTerm: String, searchRequest: SearchRequest) {
        SearchNavigationResolverKt.openSearchSubFeed(
            navigator,
            searchTerm,
            searchRequest,
            PropertyValue.SEARCH_TERM
        )
    }

    override fun onRecipeManagerButtonClicked() {
        // The eligibility check is called inside a coroutine, so navigation happens only after it
        // returns; users who are not eligible are sent to the paywall with the search page as the
        // source.
        viewModelScope.launch {
            if (subscriptionRepository.checkSubscriptionEligibility()) {
                navigator.navigate("recipe-manager/main")
            } else {
                navigator.navigate("recipe-manager/paywall", mapOf("extra_open_from" to Page.PAGE_SEARCH))
            }
        }
    }
}
