/*
 * A singleton property reference that reads the data list of a SearchSuggestionPage;
 * loadSearchSuggestions applies it through extractSuggestions to reduce each loaded page to its
 * suggestions.
 */
package com.solrilia.kitchenstories.repo.search;

import com.solrilia.kitchenstories.ultron.model.search.SearchSuggestionPage;

import kotlin.jvm.internal.PropertyReference1Impl;

final class SearchRepository$loadSearchSuggestions$1 extends PropertyReference1Impl {
    public static final SearchRepository$loadSearchSuggestions$1 INSTANCE = new SearchRepository$loadSearchSuggestions$1();

    SearchRepository$loadSearchSuggestions$1() {
        super(SearchSuggestionPage.class, "data", "getData()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object o) {
        // The cast means any non-page argument fails with ClassCastException.
        return ((SearchSuggestionPage) o).getData();
    }
}
