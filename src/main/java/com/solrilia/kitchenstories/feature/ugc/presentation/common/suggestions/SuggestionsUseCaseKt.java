/*
 * Holds the debounce delay, in milliseconds, for suggestion searches.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

public final class SuggestionsUseCaseKt {
    static final long SUGGESTIONS_SEARCH_DELAY = 350L;
}
