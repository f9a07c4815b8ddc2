/*
 * Shows the paged search results for one tab of a sub feed and reacts to taps, likes and scrolling
 * on them. `initialize` stores the shared view model, tab and origin, and builds a first page
 * loader from the current shared search parameters. On start, the presenter subscribes to the
 * loader's page stream and collects parameter changes, which swap in a new loader. Each emitted
 * `ListResource` becomes tile view models and view calls in `onResourceChanged`. `initialize` must
 * run before start, tracking or selection, because those read its lateinit fields.
 */
package com.solrilia.kitchenstories.feature.common.presentation.subfeeds

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.Locale
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openFeedItemDetail
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSearchParameters
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionResultType
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

class SubFeedResultsPresenter(
    override val tracking: TrackingApi,
    private val itemLikeUseCase: ItemLikeUseCaseMethods,
    private val searchRepository: SearchRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val featureToggleRepository: FeatureToggleRepositoryApi,
    private val navigator: NavigatorMethods,
    private val preferences: KitchenPreferencesApi
) : BasePresenter<ViewMethods>(),
    PresenterMethods, TrackablePage {

    /**
     * Size of the latest resource's data, or 0 when it is null; the end-of-list tracking in
     * onItemSelected compares positions against it.
     */
    private var itemCount = 0
    /**
     * Set to true only in onItemSelected and never reset, so the reach-end event is sent at most
     * once per presenter instance.
     */
    private var loadMoreTracked = false
    /**
     * These three lateinit fields are assigned in initialize; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var openFrom: TrackPropertyValue
    private lateinit var tabType: SubFeedResultsTabType
    private lateinit var sharedViewModel: SubFeedSharedViewModel
    /**
     * Parameters the current loader was built from; onLifecycleStart compares incoming shared
     * parameters with this value and skips reloads for equal ones.
     */
    private var searchParameters: SubFeedSearchParameters? = null

    /**
     * Kept separately so updateSearchParameters can dispose the old stream before replacing the
     * loader.
     */
    private var resultsSubscription: Disposable? = null
    private var pageLoader: PageLoaderApi<FeedItem>? = null


    /**
     * Appends the loading placeholder as the last row while a page is loading; for example, 3
     * tiles become 4 rows.
     */
    private fun buildListItems(list: List<FeedItemListItem>, isLoading: Boolean) =
        if (isLoading) list + FeedItemListItemLoading else list

    private fun createPageLoader(
        searchRequest: SearchRequest,
        filterOptions: Set<FilterOption>
    ): PageLoaderApi<FeedItem> {
        // The tab adds a result-type filter option to the caller's set; Set `+` returns a new set,
        // so the caller's set is unchanged, and an option already present is not duplicated.
        val resultType: FilterOptionResultType = when (tabType) {
            SubFeedResultsTabType.KITCHEN_STORIES -> FilterOptionResultType.KITCHEN_STORIES_CONTENT
            SubFeedResultsTabType.COMMUNITY -> FilterOptionResultType.COMMUNITY_CONTENT
        }
        return searchRepository.searchForFeedItems(searchRequest, filterOptions + resultType)
    }

    private fun createAuthorClickHandler(): (FeedItem) -> Unit {
        return ::onFeedItemAuthorClicked
    }

    /**
     * These handlers are function references back into this presenter, so every tile routes its
     * clicks through the methods below.
     */
    private fun createLikeClickHandler(): (FeedItem) -> ToggleLikeResult = ::onFeedItemLikeClicked

    private fun createTileClickHandler(): (FeedItem) -> Unit = ::onFeedItemTileClicked

    /**
     * Only KITCHEN_STORIES maps to KS_RECIPES; every other tab maps to COMMUNITY_RECIPES.
     */
    private fun SubFeedResultsTabType.toPropertyValue(): PropertyValue =
        if (this == SubFeedResultsTabType.KITCHEN_STORIES) PropertyValue.KS_RECIPES else PropertyValue.COMMUNITY_RECIPES

    private fun onFeedItemAuthorClicked(feedItem: FeedItem) {
        // Opens the author's public profile, passing the author and the tile as the tracking
        // origin.
        navigator.navigate(
            "profile/public",
            mapOf(
                "EXTRA_PUBLIC_USER" to feedItem.author,
                "extra_open_from" to PropertyValue.RECIPE_TILE
            )
        )
    }


    private fun onFeedItemLikeClicked(feedItem: FeedItem): ToggleLikeResult {
        return itemLikeUseCase.toggleLike(feedItem, PropertyValue.RECIPE_TILE)
    }

    private fun onFeedItemTileClicked(feedItem: FeedItem) {
        navigator.openFeedItemDetail(feedItem, Page.PAGE_SUB_FEED)
    }


    /**
     * Items are shown whenever the data is non-empty, in any resource state; a Loading resource
     * with data also gets the loading row, so earlier pages stay visible while the next one loads.
     */
    private fun onResourceChanged(resource: ListResource<out FeedItem>) {
        val items = resource.data
        itemCount = items?.size ?: 0
        // Tracking uses the shared view model's current parameters, which can differ from those
        // the loader was built from while an update is pending.
        val searchRequest = sharedViewModel.searchParameters.value.searchRequest

        if (items.isNullOrEmpty().not()) {
            view?.showItems(
                buildListItems(
                    toTileViewModels(items!!),
                    resource is ListResource.Loading
                )
            )
        }

        when (resource) {
            is ListResource.Success -> {
                if (items.isNullOrEmpty()) {
                    view?.hideEmptyState()
                    trackingApi
                        .trackEvent(
                            TrackEvent.emptyStateSubFeedNotification(
                                languageLocale = preferences.locale ?: Locale.EN,
                                title = sharedViewModel.searchBarTitle.value,
                                type = openFrom,
                                menu = tabType.toPropertyValue(),
                                filter = searchRequest.searchFilters,
                                term = searchRequest.searchTerm
                            )
                        )
                }
            }
            is ListResource.Loading -> {
                // The full loading indicator appears only when nothing has been loaded yet; later
                // page loads use the appended loading row instead.
                if (items == null) {
                    view?.showLoading()
                }
            }
            is ListResource.Error -> {
                Timber.d(resource.error)
                view?.updateItemLike(
                    UltronErrorHelper.getErrorStringRes(resource.error),
                    resource.data == null
                )
            }
        }
    }

    /**
     * The parameters are stored first so the collector's filter drops later equal emissions. The
     * old subscription is disposed before the loader is replaced, so its pages no longer reach the
     * view. Null filter options become an empty set.
     */
    private fun updateSearchParameters(p: SubFeedSearchParameters) {
        searchParameters = p
        resultsSubscription?.dispose()
        pageLoader = createPageLoader(p.searchRequest, p.filterOptions ?: setOf())
        subscribeToPages()
    }

    private fun subscribeToPages() {
        // The subscription is also added to disposables, so it is released when that composite is
        // disposed or cleared, as well as on its own.
        resultsSubscription = pageLoader?.pageData?.subscribe { resource ->
            onResourceChanged(resource)
        }?.addTo(disposables)

    }

    /**
     * Each tile gets its own handler references; tiles for the same item share no state here.
     */
    private fun toTileViewModels(items: List<FeedItem>): List<FeedItemTileViewModel> {
        return items.map { feedItem ->
            FeedItemTileViewModel(
                item = feedItem,
                itemLikeUseCase = itemLikeUseCase,
                resourceProvider = resourceProvider,
                onTileClicked = createTileClickHandler(),
                onAuthorClicked = createAuthorClickHandler(),
                onToggleLike = createLikeClickHandler()
            )
        }

    }

    fun initialize(
        sharedViewModel: SubFeedSharedViewModel,
        tabType: SubFeedResultsTabType,
        openFrom: TrackPropertyValue
    ) {
        this.sharedViewModel = sharedViewModel
        this.tabType = tabType

        // The loader is built only once, with no filter options; later initialize calls keep the
        // existing loader and searchParameters but overwrite tabType and openFrom.
        if (pageLoader == null) {
            searchParameters = sharedViewModel.searchParameters.value
            pageLoader =
                createPageLoader(sharedViewModel.searchParameters.value.searchRequest, emptySet())
        }
        this.openFrom = openFrom


    }

    /**
     * Built from the shared view model's current title and request, not from searchParameters.
     */
    override suspend fun getTrackEvent(): TrackEvent {
        val searchRequest = sharedViewModel.searchParameters.value.searchRequest
        return TrackEvent.subFeedPage(
            title = sharedViewModel.searchBarTitle.value,
            type = openFrom,
            menu = tabType.toPropertyValue(),
            filter = searchRequest.searchFilters,
            term = searchRequest.searchTerm
        )
    }

    override fun loadMore() {
        // Does nothing before initialize has created a loader.
        pageLoader?.loadNextPage()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // Subscribes to the loader built in initialize or by the last update. In the flow below, a
        // first emission equal to the stored parameters is filtered out, so that loader is kept
        // rather than rebuilt.
        subscribeToPages()
        lifecycleScope.launch {
            // reload only when the shared search parameters differ from the ones already loaded
            sharedViewModel.searchParameters
                .filter { it != searchParameters }
                .collect { updateSearchParameters(it) }
        }
    }

    override fun onItemSelected(position: Int) {
        // track reaching the end of the list once, when no further page can be loaded
        if (!loadMoreTracked && pageLoader?.canLoadMore()?.not() ?: false) {
            // For example, with itemCount 20, position 19 or later triggers the event; with
            // itemCount 0 the bound is -1, so any position qualifies once no more pages can be
            // loaded.
            if (position >= itemCount - 1) {
                loadMoreTracked = true
                trackingApi.trackEvent(
                    TrackEvent.reachEndNotification(
                        type = PropertyValue.SUB_FEED,
                        items = itemCount
                    )
                )
            }
        }
    }

}
