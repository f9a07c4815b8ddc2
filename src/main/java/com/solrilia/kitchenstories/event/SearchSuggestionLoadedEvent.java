/*
 * Carries the loaded search suggestions as plain strings in a mutable field.
 */
package com.solrilia.kitchenstories.event;

import java.util.List;

public class SearchSuggestionLoadedEvent {

    public List<String> mSuggestions;

    public SearchSuggestionLoadedEvent(List<String> suggestions) {
        mSuggestions = suggestions;
    }

}
