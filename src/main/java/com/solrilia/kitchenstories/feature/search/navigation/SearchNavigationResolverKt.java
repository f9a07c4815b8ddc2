/*
 * Static helpers that turn search navigation into a route string plus extras for a
 * NavigatorMethods instance. openSearchInput opens the input screen with a shared-element
 * transition. openSearchSubFeed opens the sub feed with the title, origin and request as extras
 * and no shared views.
 */
package com.solrilia.kitchenstories.feature.search.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.navigation.SharedView;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SearchNavigationResolverKt {
    /**
     * Opens the search input.
     *
     * @param searchBarTitle the title of the search bar which is passed on if not null
     */
    public static final void openSearchInput(NavigatorMethods navigator, String searchBarTitle) {
        // A null title sends no extras map at all, not a map holding null. The single shared view
        // pairs the transition name with the search input view id.
        navigator.navigate("search/input",
                searchBarTitle == null ? null
                        : MapsKt.mapOf(TuplesKt.to("EXTRA_SEARCH_BAR_TITLE", searchBarTitle)),
                CollectionsKt.listOf(new SharedView(R.string.transition_search_input,
                        Integer.valueOf(R.id.search_input), null)));
    }

    public static final void openSearchSubFeed(NavigatorMethods navigator, String searchBarTitle,
            SearchRequest searchRequest, TrackPropertyValue openFrom) {
        // All three extras are always put in the map with their values as given, so a null title
        // still appears as a key.
        navigator.navigate("search/sub/feed",
                MapsKt.mapOf(TuplesKt.to("EXTRA_SEARCH_BAR_TITLE", searchBarTitle),
                        TuplesKt.to("extra_open_from", openFrom),
                        TuplesKt.to("EXTRA_SEARCH_REQUEST", searchRequest)), null);
    }
}
