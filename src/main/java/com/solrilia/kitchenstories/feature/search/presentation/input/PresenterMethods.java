/*
 * Presenter contract for the search input screen: it adds callbacks for text changes, submission,
 * result and suggestion clicks and two further actions to the base presenter methods.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onSearchTextChanged(String searchTerm);

    void onSearchResultClicked(SearchInputResultViewModel searchResult, int position);

    void onClearHistory();

    void onSearchSubmitted(String searchTerm);

    void onSuggestionClicked(SearchSuggestionItem suggestion);

    void onCleared();
}
