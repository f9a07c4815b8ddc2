/*
 * Drives a sub-feed screen: it seeds a shared view model with a starting search request and title,
 * shows a one-time overlay on start, and opens the filter screen with the current search
 * parameters. On resume it asks the navigator for the result stored under "filter/main". If that
 * result is a filter selection, it rebuilds the request with the new search index and pushes it
 * into the shared view model. initSearch must run first, because onSearchClicked always reads the
 * view model field it sets, and onLifecycleResume reads it whenever a filter result is waiting.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.automated;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSearchParameters;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel;
import com.solrilia.kitchenstories.feature.filter.model.FilterSelectionResult;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import java.util.ArrayList;

public final class SubFeedAutomatedPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {

    /**
     * Null until initSearch runs; calling initSearch again replaces it with the newer model.
     */
    private SubFeedSharedViewModel subFeedSharedViewModel;
    private final NavigatorMethods navigator;
    private final KitchenPreferencesApi preferences;
    private final TrackingApi trackingApi;

    public SubFeedAutomatedPresenter(NavigatorMethods navigator, KitchenPreferencesApi preferences,
            TrackingApi tracking) {
        super();
        this.navigator = navigator;
        this.preferences = preferences;
        this.trackingApi = tracking;
    }

    /**
     * Keeps the shared view model for the later filter and resume paths, then hands it the
     * starting request and search bar title.
     */
    public final void initSearch(SearchRequest searchRequest, String searchBarTitle,
            SubFeedSharedViewModel subFeedSharedViewModel) {
        this.subFeedSharedViewModel = subFeedSharedViewModel;
        subFeedSharedViewModel.setInitialSearch(searchRequest, searchBarTitle);
    }

    public void onSearchClicked() {
        ViewMethods view = getView();
        if (view != null) {
            view.hideOverlay();
        }

        // The parameters, their request and its search term are read without null checks, so the
        // view model must already hold them.
        SubFeedSearchParameters searchParameters = subFeedSharedViewModel.getSearchParameters().getValue();
        // The last argument is true only when the search term begins with the exact prefix
        // "content_type:article". A term holding that text anywhere else gives false.
        CommonNavigatorMethodExtensionsKt.openFilter(
                navigator,
                searchParameters.getSearchRequest(),
                searchParameters.getFilterOptions(),
                searchParameters.getSearchRequest().getSearchTerm().startsWith("content_type:article"));
    }

    /**
     * Hides the overlay on every pause, as long as a view is attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onLifeCyclePause() {
        ViewMethods view = getView();
        if (view != null) {
            view.hideOverlay();
        }
    }

    // Applies a filter selection handed back by the filter screen
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Anything other than an OK result carrying a FilterSelectionResult, including no result
        // at all, leaves the current search untouched.
        NavigationResult navigationResult = navigator.getResult("filter/main");
        NavigationResultOk resultOk = navigationResult instanceof NavigationResultOk
                ? (NavigationResultOk) navigationResult : null;
        Object data = resultOk == null ? null : resultOk.getData();
        FilterSelectionResult filterResult = data instanceof FilterSelectionResult ? (FilterSelectionResult) data : null;
        if (filterResult != null) {
            // The first two fields of the current request stay as they are; only the search index
            // is replaced.
            SearchRequest currentRequest = subFeedSharedViewModel.getSearchParameters().getValue().getSearchRequest();
            SearchRequest updatedSearchRequest = currentRequest.copy(
                    currentRequest.getSearchTerm(), currentRequest.getSearchFilters(), filterResult.getSearchIndex());
            // The search bar title is kept, and the filter options are copied into a new set
            // before they are handed over.
            subFeedSharedViewModel.updateSearch(
                    updatedSearchRequest,
                    subFeedSharedViewModel.getSearchBarTitle().getValue(),
                    new java.util.LinkedHashSet<>(filterResult.getFilterOptions()));
        }
    }

    // The overlay is shown only until the user has seen it once
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        // The flag is set right after showing, so the overlay appears on the first start only and
        // every later start hides it. The flag is written even when no view is attached, so a
        // first start with no view uses up the single showing.
        if (!preferences.getHasSeenFilterSortTooltip()) {
            ViewMethods view = getView();
            if (view != null) {
                view.showOverlay();
            }
            preferences.setHasSeenFilterSortTooltip(true);
        } else {
            ViewMethods view = getView();
            if (view != null) {
                view.hideOverlay();
            }
        }
    }

    /**
     * Supplies the injected tracking instance to BasePresenter.
     */
    @Override
    protected TrackingApi getTrackingApi() {
        return trackingApi;
    }
}
