/*
 * Presents a filter list screen. It keeps one immutable list of UI items, each with selected,
 * selectable and visible flags, and replaces that list whenever the user toggles a filter, resets,
 * expands a group or restores earlier options. After each change the visible part of the list is
 * pushed to the view. When any item is selected, the presenter asks the search repository how many
 * results the selection yields and shows that count. Only the newest count request may update the
 * screen. Applying the filters navigates back with the selected filter options and sends a
 * tracking event.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.filter.model.FilterListCuisinesVisible
import com.solrilia.kitchenstories.feature.filter.model.FilterListExpandableGroup
import com.solrilia.kitchenstories.feature.filter.model.FilterListFifthSection
import com.solrilia.kitchenstories.feature.filter.model.FilterListFirstSection
import com.solrilia.kitchenstories.feature.filter.model.FilterListFourthSection
import com.solrilia.kitchenstories.feature.filter.model.FilterListIngredientsVisible
import com.solrilia.kitchenstories.feature.filter.model.FilterListItem
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemCuisine
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemExpandButton
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemIngredient
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemOccasion
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectableReverseLookup
import com.solrilia.kitchenstories.feature.filter.model.FilterListOccasionsVisible
import com.solrilia.kitchenstories.feature.filter.model.FilterListSecondSection
import com.solrilia.kitchenstories.feature.filter.model.FilterListSixthSection
import com.solrilia.kitchenstories.feature.filter.model.FilterListThirdSection
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.toFilterStringValue
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi

import io.reactivex.rxkotlin.SubscribersKt
import io.reactivex.Single

class FilterListPresenter(
    private val searchRepository: SearchRepositoryApi,
    private val navigator: NavigatorMethods,
    private val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {

    /**
     * Must be assigned before the first count request, because requestSearchResultCount reads it
     * and an unset lateinit throws.
     */
    lateinit var searchRequest: SearchRequest

    /**
     * Holds the count request that is still in flight, or null when none is pending. Both result
     * handlers compare their Single against this field by identity, so a reply from a replaced
     * request is ignored.
     */
    private var searchResultCountSingle: Single<Int>? = null

    /**
     * Holds the last count that arrived while something was selected. It is set to null whenever
     * the selection becomes empty.
     */
    var searchResultCount: Int? = null

    // items of the collapsible groups start hidden unless they belong to the group's always visible part
    private var filterItems: List<FilterUiModelItem> = listOf(
        *FilterListFirstSection,
        *FilterListSecondSection,
        *FilterListThirdSection,
        *FilterListFourthSection,
        *FilterListFifthSection,
        *FilterListSixthSection
    ).map {
        // Any item that is not a cuisine, ingredient or occasion starts out visible.
        FilterUiModelItem(
            it,
            isExpandedVisible = when (it) {
                is FilterListItemCuisine -> it in FilterListCuisinesVisible
                is FilterListItemIngredient -> it in FilterListIngredientsVisible
                is FilterListItemOccasion -> it in FilterListOccasionsVisible
                else -> true
            }
        )
    }

    private fun publishSelectedItems() {
        // Hidden items keep their selection state; only the visible ones are handed to the view.
        view?.showItems(filterItems.filter { it.isExpandedVisible })
    }

    private fun showSearchResultCount() {
        val count = searchResultCount ?: 0
        // Counts above 100 are capped: 101 shows as "100+" and 100 shows as "100". A null count
        // shows as "0".
        view?.showResultCount(if (count > 100) "100+" else "$count")
    }

    private fun requestSearchResultCount() {
        // Reading the lateinit into a local throws right here if searchRequest was never assigned.
        val searchRequest = searchRequest
        val filters = filterItems
            .filter { it.isSelected && it.item is FilterListItemSelectable }
            .map { (it.item as FilterListItemSelectable).filterOption }

        // cache() lets a later subscription after onAttach replay the same result instead of
        // running the query again. Storing the new Single also makes any older pending reply
        // stale.
        searchResultCountSingle = searchRepository.getSearchResultCount(searchRequest, filters.toSet()).cache()
        subscribeToLoadSearchResultCountSingle()
    }

    private fun subscribeToLoadSearchResultCountSingle() {
        // Does nothing when no request is pending. Otherwise the loading state is shown first and
        // the subscription is tied to compositeDisposable.
        searchResultCountSingle?.also { single ->
            view?.showLoading()
            compositeDisposable.add(
                SubscribersKt.subscribeBy(
                    single,
                    { t -> if (searchResultCountSingle === single) onSearchResultCountLoadedError(t) },
                    { count -> if (searchResultCountSingle === single) onSearchResultCountLoaded(count) }
                )
            )
        }
    }

    private fun onSearchResultCountLoaded(resultCount: Int) {
        // Clearing the pending field lets onLifecycleStart tell that no request is in flight.
        searchResultCountSingle = null
        // If the user deselected everything while the request ran, the result is dropped, so the
        // hidden bottom area is not refilled.
        if (hasSelectedItems()) {
            searchResultCount = resultCount
            showSearchResultCount()
        }
    }

    /**
     * Clears the pending field so a later start can retry; any earlier count stays as it was and
     * is shown again in place of the loading state.
     */
    private fun onSearchResultCountLoadedError(@Suppress("UNUSED_PARAMETER") t: Throwable) {
        searchResultCountSingle = null
        if (hasSelectedItems()) showSearchResultCount()
    }

    override fun resetFilters() {
        // Reset clears every selection and every deactivation, but leaves group expansion as it
        // was.
        filterItems = filterItems.map { it.copy(isSelectable = true, isSelected = false) }
        searchResultCount = null
        publishSelectedItems()
        view?.hideBottomContainer()
    }

    override fun toggleFilterItemSelected(filterListItem: FilterListItemSelectable) {

        // Items are found by structural equality. If no item matches, nothing is flipped and only
        // the selectable flags are worked out again.
        val filterUiItemToToggle = filterItems.find { it.item == filterListItem }

        // options deactivated by all items that are selected once the toggle is applied
        val allCheckedDeactivates = filterItems.asSequence()
            .filter { if (it == filterUiItemToToggle) !it.isSelected else it.isSelected }
            .mapNotNull { (it.item as? FilterListItemSelectable)?.deactivates }
            .flatten()

        filterItems = filterItems.map {
            if (it.item !is FilterListItemSelectable) it
            else {
                val choice = it.item as FilterListItemSelectable
                // Selectability is recomputed from scratch on every toggle. An option blocked only
                // by a newly deselected item becomes selectable again.
                val isSelectable = choice.filterOption !in allCheckedDeactivates
                it.copy(
                    isSelectable = isSelectable,
                    isSelected = isSelectable && if (it == filterUiItemToToggle) !it.isSelected else it.isSelected
                )
            }
        }

        publishSelectedItems()
        if (hasSelectedItems()) {
            view?.showBottomContainer()
            requestSearchResultCount()
        } else {
            // With nothing selected, the old count is dropped so a later selection starts with a
            // fresh request.
            searchResultCount = null
            view?.hideBottomContainer()
        }
    }

    /**
     * Expands the item's group when the item is outside the always visible part and the group has
     * not yet been expanded in this pass. The caller records the returned group to avoid toggling
     * the same group twice. The toggle also sends an expand tracking event and publishes the list.
     */
    private fun expandGroupIfNeeded(item: FilterListItem, expandedGroups: Set<FilterListExpandableGroup>): FilterListExpandableGroup? {
        when (item) {
            is FilterListItemCuisine -> {
                if (item !in FilterListCuisinesVisible
                    && FilterListExpandableGroup.CUISINES !in expandedGroups
                ) {
                    toggleFilterListGroupExpanded(FilterListExpandableGroup.CUISINES)
                    return FilterListExpandableGroup.CUISINES
                }
            }

            is FilterListItemIngredient -> {
                if (item !in FilterListIngredientsVisible
                    && FilterListExpandableGroup.INGREDIENTS !in expandedGroups
                ) {
                    toggleFilterListGroupExpanded(FilterListExpandableGroup.INGREDIENTS)
                    return FilterListExpandableGroup.INGREDIENTS
                }
            }

            is FilterListItemOccasion -> {
                if (item !in FilterListOccasionsVisible
                    && FilterListExpandableGroup.OCCASIONS !in expandedGroups
                ) {
                    toggleFilterListGroupExpanded(FilterListExpandableGroup.OCCASIONS)
                    return FilterListExpandableGroup.OCCASIONS
                }
            }
        }

        // Reached for items of other types, for items that are already visible, and for groups
        // already expanded in this pass.
        return null
    }

    private fun hasSelectedItems(): Boolean = filterItems.any { it.isSelected }

    override fun onBackPressed() {
        tracking.track(TrackEvent.FILTERS_LIST_BACK_FROM_LIST_CLICK)
    }

    override suspend fun trackEvent(): TrackEvent {
        return TrackEvent.SCREEN_SHOW_FILTER_LIST
    }

    override fun setFilterOptions(selectedFilters: Collection<FilterOption>) {
        val selectedFilterItems = selectedFilters
            .mapNotNull { FilterListItemSelectableReverseLookup[it] }

        val expandedGroups: MutableSet<FilterListExpandableGroup> = mutableSetOf()

        // Only sets selection. The selectable flags are not recomputed here, and no count is
        // requested; onLifecycleStart does that later.
        filterItems = filterItems.map {
            if (it.item in selectedFilterItems) {
                it.copy(isSelected = true)
            } else it
        }
        // Groups are expanded after selection is applied, so each publish inside the toggle
        // already shows the restored selection.
        selectedFilterItems.forEach {
            val groupToExpand = expandGroupIfNeeded(it, expandedGroups)
            if (groupToExpand != null) expandedGroups += groupToExpand
        }
    }

    override fun toggleFilterListGroupExpanded(filterListGroup: FilterListExpandableGroup) {
        var wasExpanded = false

        // Picks the items of the chosen group that are hidden by default. Those are the only
        // entries whose visibility flips.
        val shouldChangeVisibility: (FilterListItem) -> Boolean = when (filterListGroup) {
            FilterListExpandableGroup.CUISINES -> {
                {
                    it is FilterListItemCuisine && it !in FilterListCuisinesVisible
                }
            }
            FilterListExpandableGroup.INGREDIENTS -> {
                {
                    it is FilterListItemIngredient && it !in FilterListIngredientsVisible
                }
            }
            FilterListExpandableGroup.OCCASIONS -> {
                {
                    it is FilterListItemOccasion && it !in FilterListOccasionsVisible
                }
            }
        }

        filterItems = filterItems.map {
            when {
                shouldChangeVisibility(it.item) -> it.copy(isExpandedVisible = !it.isExpandedVisible)
                it.item is FilterListItemExpandButton
                        && (it.item as FilterListItemExpandButton).group == filterListGroup -> {
                    // Records the button state before the flip, so tracking reports a collapse
                    // when the group was expanded. If the group has no button in the list,
                    // wasExpanded stays false and an expand event is sent.
                    wasExpanded = (it.item as FilterListItemExpandButton).isExpanded
                    it.copy(
                        item = (it.item as FilterListItemExpandButton).copy(
                            isExpanded = !(it.item as FilterListItemExpandButton).isExpanded
                        )
                    )
                }
                else -> it
            }
        }

        trackGroupExpansion(filterListGroup, wasExpanded)

        publishSelectedItems()
    }

    private fun trackGroupExpansion(filterListGroup: FilterListExpandableGroup, wasExpanded: Boolean) {
        tracking.track(
            when (filterListGroup) {
                FilterListExpandableGroup.CUISINES -> if (wasExpanded) TrackEvent.FILTERS_CUISINES_COLLAPSE
                else TrackEvent.FILTERS_CUISINES_EXPAND
                FilterListExpandableGroup.INGREDIENTS -> if (wasExpanded) TrackEvent.FILTERS_INGREDIENTS_COLLAPSE
                else TrackEvent.FILTERS_INGREDIENTS_EXPAND
                FilterListExpandableGroup.OCCASIONS -> if (wasExpanded) TrackEvent.FILTERS_OCCASIONS_COLLAPSE
                else TrackEvent.FILTERS_OCCASIONS_EXPAND
            }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // A count is requested only when there is neither a stored result nor a pending request.
        // Otherwise the stored count is shown as it is.
        publishSelectedItems()
        if (hasSelectedItems()) {
            view?.showBottomContainer()
            if (searchResultCount == null && searchResultCountSingle == null) {
                requestSearchResultCount()
            } else {
                showSearchResultCount()
            }
        }
    }

    override fun getTrackingApi(): TrackingApi {
        return tracking
    }

    override fun applyFilters() {
        val selectedFilters = filterItems
            .filter { it.isSelected && it.item is FilterListItemSelectable }
            .mapNotNull { (it.item as? FilterListItemSelectable)?.filterOption }

        // The result is passed back before tracking. The tracked filterCount is the number of
        // options handed back.
        navigator.navigateBack(NavigationResultOk(selectedFilters))
        tracking.track(
            TrackEvent.FILTERS_APPLY_FILTERS_CLICK(
                filterCount = selectedFilters.size,
                filterStringValue = selectedFilters.toFilterStringValue()
            )
        )
    }

    override fun onAttach() {
        super.onAttach()
        // Gives a pending request a new subscriber, so the newly attached view shows loading and
        // then the result.
        subscribeToLoadSearchResultCountSingle()
    }
}
