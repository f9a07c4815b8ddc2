/*
 * Operations that let a caller switch the search input view between results, suggestions, empty
 * and error displays, and hide the keyboard.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void clearResults();

    void hideKeyboard();

    void showErrorState(boolean hasNoResults);

    void showNoResults();

    void showResults(List<SearchInputResultViewModel> searchResults, boolean isLoading);

    void showSuggestions(List<? extends SearchSuggestionItem> suggestions);
}
