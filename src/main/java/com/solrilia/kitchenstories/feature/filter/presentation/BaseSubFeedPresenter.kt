/*
 * Drives a filtered, sortable feed of search results. It builds a page loader from the search
 * request and filter options, subscribes to that loader's page stream and turns each emission into
 * tiles, a loading row, an empty state or an error on the view. Changing filters or sort drops the
 * loader and clears the view, and the next loadFirstPage call, made on every resume, starts a
 * fresh search. setInitialSearchRequest must run before loadFirstPage, because reading the
 * uninitialised lateinit request throws.
 */
package com.solrilia.kitchenstories.feature.filter.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItemLoading
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import io.reactivex.rxkotlin.addTo

/**
 * Subclasses supply the navigator and the tile-click handling. At most one loader is live at a
 * time, and a null loader means the results must be reloaded.
 */
internal abstract class BaseSubFeedPresenter<V : BaseSubFeedViewMethods>(
    private val itemLikeUseCase: ItemLikeUseCaseMethods,
    private val searchRepository: SearchRepositoryApi,
    private val resourceProvider: ResourceProviderApi
) : BasePresenter<V>(), BaseSubFeedPresenterMethods {

    protected lateinit var searchRequest: SearchRequest
    protected lateinit var searchBarTitle: String
    /**
     * Every assignment, even of an equal set, drops the loader and clears the list, so the results
     * reload on the next loadFirstPage call.
     */
    var filterOptions: Set<FilterOption>? = null
        set(value) {
            field = value
            resetResults()
        }
    protected var isArticlesSearch: Boolean = false
    protected var pageLoader: PageLoaderApi<FeedItem>? = null
        private set
    protected var resultCount: Int = 0
        private set

    private val onTileClicked get() = ::onFeedItemTileClicked

    private val onAuthorClicked get() = ::onFeedItemAuthorClicked

    private val onLikeClicked get() = ::onFeedItemLikeClicked

    /**
     * The loader is dropped rather than cancelled, which is what lets loadFirstPage build a new
     * search; the view is emptied and shown as loading at once.
     */
    protected fun resetResults() {
        pageLoader = null
        view?.showItems(listOf())
        view?.showLoading()
    }

    /**
     * With a live loader this does nothing, so calling it on every resume starts a search only on
     * first use or after a reset.
     */
    open fun loadFirstPage() {
        if (pageLoader == null) {
            pageLoader = searchRepository.searchForFeedItems(searchRequest, filterOptions)
            subscribeToSearchResultStream()
        }
    }

    /**
     * Only the first call takes effect, so a later call does not overwrite a sort already chosen
     * through setSortIndex.
     */
    protected fun setInitialSearchRequest(searchRequest: SearchRequest, searchBarTitle: String) {
        if (!this::searchRequest.isInitialized) {
            this.searchRequest = searchRequest
            this.searchBarTitle = searchBarTitle
            isArticlesSearch = searchRequest.searchIndex == SearchIndexType.KS_ARTICLES_RECIPES
        }
    }

    abstract fun onFeedItemTileClicked(item: FeedItem)

    protected abstract val navigator: NavigatorMethods

    private fun onFeedItemAuthorClicked(item: FeedItem) {
        navigator.navigate("profile/public", mapOf("EXTRA_PUBLIC_USER" to item.author, "extra_open_from" to PropertyValue.RECIPE_TILE))
    }

    private fun onFeedItemLikeClicked(item: FeedItem): ToggleLikeResult = itemLikeUseCase.toggleLike(item, PropertyValue.RECIPE_TILE)

    private fun onSearchResultDataChanged(result: ListResource<out FeedItem>) {
        val items = result.data
        resultCount = items?.size ?: 0
        // Rows are redrawn for any non-empty emission, whatever its state; for example, a Loading
        // emission with 20 items shows 20 tiles plus one trailing loading row.
        if (!items.isNullOrEmpty()) {
            view?.showItems(items.mapToTileViewModels().toListItems(result is ListResource.Loading))
        }
        when (result) {
            is ListResource.Success -> {
                if (items.isNullOrEmpty()) {
                    view?.showEmptyState()
                    tracking.track(TrackEvent.unsuccessfulSearchPage())
                }
            }
            is ListResource.Loading -> {
                // A Loading emission that already carries items keeps them on screen instead of
                // the full loading state.
                if (items == null) {
                    view?.showLoading()
                }
            }
            is ListResource.Error -> {
                // The second argument is true only when the error came with no items at all, as on
                // a failed first page.
                view?.showError(UltronErrorHelper.getErrorStringRes(result.error), result.data == null)
            }
        }
    }

    private fun subscribeToSearchResultStream() {
        // Does nothing without a loader; each call adds another subscription to disposables.
        pageLoader?.pageData?.subscribe(::onSearchResultDataChanged)?.addTo(disposables)
    }

    private fun List<FeedItem>.mapToTileViewModels(): List<FeedItemTileViewModel> =
        map { FeedItemTileViewModel(it, itemLikeUseCase, resourceProvider, onTileClicked, onAuthorClicked, onLikeClicked) }

    private fun List<FeedItemListItem>.toListItems(loading: Boolean): List<FeedItemListItem> = if (loading) this + FeedItemListItemLoading else this

    override fun cancelLoading() {
        pageLoader?.cancelRetry()
    }

    open fun setSortIndex(sortIndex: SearchIndexType) {
        // All other request fields are kept; the new search starts on the next loadFirstPage call.
        this.searchRequest = searchRequest.copy(searchIndex = sortIndex)
        resetResults()
    }

    // applies the filter and sort results handed back by the filter screens
    @Suppress("Unused", "UNCHECKED_CAST")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        ((navigator.getResult("filter/filter") as? NavigationResultOk)?.data as? List<FilterOption>)?.let {
            val fixedSet: Set<FilterOption> = it.toSet()
            filterOptions = fixedSet
        }
        ((navigator.getResult("filter/sort") as? NavigationResultOk)?.data as? SearchIndexType)?.let(::setSortIndex)
        view?.showFilterButtons(FilterButtonsViewModel(resourceProvider, searchRequest.searchIndex, filterOptions?.size ?: 0))
        // Runs after both results are applied, so a reset caused by either one starts a new search
        // here.
        loadFirstPage()
    }

    override fun onViewRegistered() {
        super.onViewRegistered()
        // Reattaches a newly registered view to the current loader's stream; if no search has
        // started yet, loadFirstPage subscribes later.
        subscribeToSearchResultStream()
    }
}
