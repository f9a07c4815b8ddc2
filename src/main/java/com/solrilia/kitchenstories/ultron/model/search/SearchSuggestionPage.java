/*
 * Wraps the list of suggestion strings that a search response carries under its data field.
 */
package com.solrilia.kitchenstories.ultron.model.search;

import java.util.List;

/**
 * Search suggestions under a data field.
 */
public class SearchSuggestionPage {
    private final List<String> data;

    public SearchSuggestionPage(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
