/*
 * Holds the sub-feed search state shared between screens: the current request with its filters and
 * the search bar title, both exposed as read-only state flows. The first setInitialSearch call
 * seeds them once, and updateSearch replaces them on every call.
 */
package com.solrilia.kitchenstories.feature.common.ui.subfeeds;

import androidx.lifecycle.ViewModel;

import com.solrilia.kitchenstories.repo.search.model.FilterOption;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SubFeedSharedViewModel extends ViewModel {
    /**
     * Set by the first setInitialSearch so that later calls leave values written by updateSearch
     * untouched.
     */
    private boolean hasInitialized;
    /**
     * Starts with an empty request, no filters and an empty title until a screen supplies real
     * values.
     */
    private final MutableStateFlow<SubFeedSearchParameters> searchParameters = StateFlowKt.MutableStateFlow(new SubFeedSearchParameters(new SearchRequest(), null));
    private final MutableStateFlow<String> searchBarTitle = StateFlowKt.MutableStateFlow("");

    public final StateFlow<String> getSearchBarTitle() {
        return searchBarTitle;
    }

    public final StateFlow<SubFeedSearchParameters> getSearchParameters() {
        return searchParameters;
    }

    public final void setInitialSearch(SearchRequest searchRequest, String searchBarTitle) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        Intrinsics.checkNotNullParameter(searchBarTitle, "searchBarTitle");
        if (!hasInitialized) {
            // Initial searches never carry filters; filters arrive only through updateSearch.
            searchParameters.setValue(new SubFeedSearchParameters(searchRequest, null));
            this.searchBarTitle.setValue(searchBarTitle);
            hasInitialized = true;
        }
    }

    public final void updateSearch(SearchRequest searchRequest, String searchBarTitle, Set<? extends FilterOption> filterOptions) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        Intrinsics.checkNotNullParameter(searchBarTitle, "searchBarTitle");
        // A state flow skips a value equal to its current one, so repeating identical parameters
        // emits nothing; that equality comes from SubFeedSearchParameters.equals.
        searchParameters.setValue(new SubFeedSearchParameters(searchRequest, filterOptions));
        this.searchBarTitle.setValue(searchBarTitle);
    }

}
