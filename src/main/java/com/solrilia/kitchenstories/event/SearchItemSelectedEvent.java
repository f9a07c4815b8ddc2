/*
 * Immutable message carrying the search result item that was selected.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.search.SearchResultItem;

public class SearchItemSelectedEvent {
    public final SearchResultItem mItem;

    public SearchItemSelectedEvent(SearchResultItem item) {
        mItem = item;
    }

}
