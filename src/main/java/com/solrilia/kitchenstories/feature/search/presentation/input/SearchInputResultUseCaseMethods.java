/*
 * Contract for the search-input use case: a state stream plus search, retry and paging commands.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import io.reactivex.Observable;

public interface SearchInputResultUseCaseMethods {
    Observable<SearchInputResultState> getState();

    void loadNextPage();

    void retrySearch();

    void search(String searchTerm, boolean debounce);

    public static final class DefaultImpls {
        public static void search$default(SearchInputResultUseCaseMethods searchInputResultUseCaseMethods, String searchTerm, boolean debounce, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            // Bit 2 of the mask means the caller omitted debounce, so it defaults to true; a
            // non-null marker throws instead.
            if ((mask & 2) != 0) {
                debounce = true;
            }
            searchInputResultUseCaseMethods.search(searchTerm, debounce);
        }
    }
}
