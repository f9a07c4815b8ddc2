/*
 * Presents a search sub-feed whose search state lives in a SubFeedSharedViewModel. That view model
 * is handed in by setSearchRequest, which must run before the retry, resume or start handlers use
 * the lateinit field. On resume it reads results left by the search-input and filter routes
 * through the navigator and pushes the new request, title and filter options into the shared view
 * model. The isArticleSearch flag is set from the request index at setup and after search input,
 * and it decides which index a relevance sort uses. On start it picks a text from subscription
 * eligibility and runs a one-time step tied to the filter/sort tooltip preference.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openFilter
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel
import com.solrilia.kitchenstories.feature.filter.model.FilterSelectionResult
import com.solrilia.kitchenstories.feature.search.R
import com.solrilia.kitchenstories.feature.search.navigation.SearchInputResult
import com.solrilia.kitchenstories.feature.search.navigation.SearchNavigationResolverKt
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.tracking.TrackingApi
import kotlinx.coroutines.launch

class SearchSubFeedPresenter(
    private val navigator: NavigatorMethods,
    private val subscriptionRepository: SubscriptionRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val preferences: KitchenPreferencesApi,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * Accessing this before setSearchRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var subFeedSharedViewModel: SubFeedSharedViewModel
    /**
     * True only while the current request targets KS_ARTICLES_RECIPES; it is read when a filter
     * result arrives.
     */
    private var isArticleSearch: Boolean = false

    fun setSearchRequest(
        searchRequest: SearchRequest,
        searchBarTitle: String,
        subFeedSharedViewModel: SubFeedSharedViewModel
    ) {
        this.subFeedSharedViewModel = subFeedSharedViewModel
        subFeedSharedViewModel.setInitialSearch(searchRequest, searchBarTitle)
        isArticleSearch = searchRequest.searchIndex == SearchIndexType.KS_ARTICLES_RECIPES
    }

    override fun onRetryClicked() {
        view?.showContent()
        // Takes the current snapshot of the parameters, so the filter route opens with the request
        // and options in effect now.
        val parameters = subFeedSharedViewModel.getSearchParameters().value
        val searchRequest = parameters.searchRequest
        // hasArticleOnlyFilter is true only if the filter list holds the exact entry
        // "content_type:article".
        navigator.openFilter(
            searchRequest,
            parameters.filterOptions,
            hasArticleOnlyFilter = searchRequest.searchFilters.contains("content_type:article")
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifeCyclePause() {
        view?.showContent()
    }

    /**
     * Search input is handled before the filter result, so if both are present the filter copy
     * builds on the request just set and sees the updated flag. A result is skipped unless it is
     * NavigationResultOk carrying the expected data type.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        (navigator.getResult("search/input") as? NavigationResultOk)?.data
            ?.let { it as? SearchInputResult }
            ?.apply {
                view?.showTitle(title)
                // Passes null as the filter options, while the filter branch below passes a set.
                subFeedSharedViewModel.updateSearch(request, title, null)
                isArticleSearch = request.searchIndex == SearchIndexType.KS_ARTICLES_RECIPES
            }
        (navigator.getResult("filter/main") as? NavigationResultOk)?.data
            ?.let { it as? FilterSelectionResult }
            ?.apply {
                // relevance sorting of an article search stays on the combined article/recipe index
                val index = if (isArticleSearch && searchIndex == SearchIndexType.SORT_BY_RELEVANCE) {
                    SearchIndexType.KS_ARTICLES_RECIPES
                } else {
                    searchIndex
                }
                // Keeps the current request and title but swaps in the chosen index; the options
                // become a set, so duplicates collapse. For example, an article search with
                // SORT_BY_RELEVANCE becomes KS_ARTICLES_RECIPES, while a recipe search keeps
                // SORT_BY_RELEVANCE.
                subFeedSharedViewModel.updateSearch(
                    subFeedSharedViewModel.getSearchParameters().value.searchRequest
                        .copy(searchIndex = index),
                    subFeedSharedViewModel.getSearchBarTitle().value,
                    filterOptions.toSet()
                )
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // hasMorePages is just isSubscribed, so the text is fetched only for subscribed users.
        if (hasMorePages()) {
            // The eligibility check suspends, so it runs in lifecycleScope, and the view is
            // null-checked after it resumes.
            lifecycleScope.launch {
                val hasPaywall = subscriptionRepository.checkSubscriptionEligibility()
                val positionText = if (hasPaywall) {
                    resourceProvider.getString(R.string.u)
                } else {
                    resourceProvider.getString(R.string.t)
                }
                view?.showSubFeed(positionText)
            }
        }
        // On the first start only, showLoadError is called and the flag is stored. Every later
        // start calls showContent instead.
        if (!preferences.hasSeenFilterSortTooltip()) {
            view?.showLoadError()
            preferences.setHasSeenFilterSortTooltip(true)
        } else {
            view?.showContent()
        }
    }

    override fun onQueryChanged(searchTerm: String) {
        SearchNavigationResolverKt.openSearchInput(navigator, searchTerm)
    }

    override fun hasMorePages(): Boolean = subscriptionRepository.isSubscribed()

    override val trackingApi: TrackingApi
        get() = tracking
}
