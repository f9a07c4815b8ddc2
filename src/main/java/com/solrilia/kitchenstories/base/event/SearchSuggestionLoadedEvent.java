package com.solrilia.kitchenstories.base.event;

import java.util.List;

/**
 * Carries the search suggestions loaded from ultron.
 */
public class SearchSuggestionLoadedEvent {

    public final List<String> mSuggestions;

    public SearchSuggestionLoadedEvent(List<String> suggestions) {
        mSuggestions = suggestions;
    }

}
