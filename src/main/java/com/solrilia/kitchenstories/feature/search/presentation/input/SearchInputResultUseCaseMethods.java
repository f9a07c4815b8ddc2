package com.solrilia.kitchenstories.feature.search.presentation.input;

import io.reactivex.Observable;

public interface SearchInputResultUseCaseMethods {
    Observable<SearchInputResultState> getState();

    void loadNextPage();

    void retrySearch();

    void search(String str, boolean z);

    public static final class DefaultImpls {
        /**
         * Fills in debounce as true when bit 2 of the mask is set. A non-null last argument throws
         * instead of calling search.
         */
        public static void search$default(SearchInputResultUseCaseMethods searchInputResultUseCaseMethods, String str, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            if ((i & 2) != 0) {
                z = true;
            }
            searchInputResultUseCaseMethods.search(str, z);
        }
    }
}
