/*
 * Converts items to display names and finds the item behind a chosen name.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

import java.util.List;

public interface SuggestionNameMatcher<T> {
    String nameOf(T objects);

    T match(String suggestionName, List<? extends T> objects);
}
