package com.solrilia.kitchenstories.base.event;

/**
 * Carries no data; only the event type is signalled.
 */
public class SearchSuggestionLoadedEvent {

    public SearchSuggestionLoadedEvent() {
    }

}
