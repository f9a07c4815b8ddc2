/*
 * Builds the sort options for the sort screen, marks the one that matches the current search
 * index, and returns the chosen index to the previous screen. The caller must run setPresenterData
 * before the view reaches ON_START, because onLifecycleStart then pushes the list to the view.
 * Choosing an item navigates back with the result and logs a tracking event. A back press only
 * logs an abort event.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.sort

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.filter.model.SortListItem
import com.solrilia.kitchenstories.feature.filter.model.SortListItemUiModel
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi

class SortListPresenter(private val navigator: NavigatorMethods, tracking: TrackingApi) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {

    override val trackingApi: TrackingApi = tracking

    /**
     * Full option set. limitedSortItems below is a subset that leaves out rating, calories and
     * preparation time.
     */
    private val allSortItems = arrayOf(SortListItem.RELEVANCE, SortListItem.LIKES, SortListItem.RATING, SortListItem.COMMENTS, SortListItem
            .CALORIES, SortListItem.PREPARATION_TIME, SortListItem.PUBLISHING_DATE)
    private val limitedSortItems = arrayOf(SortListItem.RELEVANCE, SortListItem.LIKES, SortListItem.COMMENTS, SortListItem
            .PUBLISHING_DATE)

    /**
     * Set only in setPresenterData. Reading it before then, as onLifecycleStart would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortListItems: List<SortListItemUiModel>
    private var isArticleSearch = false

    fun setPresenterData(limitSortItems: Boolean, searchIndex: SearchIndexType, isArticleSearch: Boolean) {
        // Only the first call takes effect, so later calls keep the original list and article flag
        // even if their arguments differ.
        if (!::sortListItems.isInitialized) {
            this.isArticleSearch = isArticleSearch
            // Relevance is also marked when the combined articles-and-recipes index is active. For
            // example, with KS_ARTICLES_RECIPES, RELEVANCE is selected along with any item whose
            // own index is KS_ARTICLES_RECIPES.
            val isSelected: (SortListItem) -> Boolean = {
                (it == SortListItem.RELEVANCE && searchIndex == SearchIndexType.KS_ARTICLES_RECIPES) ||
                        it.searchIndexType == searchIndex
            }
            val shownItems = if (limitSortItems) limitedSortItems else allSortItems
            val shownItemsUi = shownItems.map { SortListItemUiModel(it, isSelected(it)) }
            sortListItems = shownItemsUi
        }
    }

    override suspend fun getTrackEvent(): TrackEvent {
        return TrackEvent.filterSortPage()
    }

    override fun onBackPressed() {
        trackingApi.track(TrackEvent.filterSortAbortButton())
    }

    override fun selectSortItem(sortListItem: SortListItem) {
        // Relevance during an article search maps to the combined index instead of its own index.
        // Every other item returns its own searchIndexType.
        val resultCode = when {
            sortListItem == SortListItem.RELEVANCE && isArticleSearch -> SearchIndexType.KS_ARTICLES_RECIPES
            else -> sortListItem.searchIndexType
        }
        navigator.goBack(NavigationResultOk(resultCode), "filter/sort")
        trackingApi.track(TrackEvent.sortOptionButton(sortListItem.name))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        view?.showSortItems(sortListItems)
    }
}
