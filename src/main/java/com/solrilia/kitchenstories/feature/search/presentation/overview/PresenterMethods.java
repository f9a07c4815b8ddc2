package com.solrilia.kitchenstories.feature.search.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewButtonType;

public interface PresenterMethods extends BasePresenterMethods {
    void onRecipeManagerButtonClicked();

    void searchForKeyword(String keyword);

    void onOverviewButtonClicked(SearchOverviewButtonType searchOverviewButtonType);

    void showSearchInput(String query);

    final class DefaultImpls {
        /**
         * Applies default arguments to showSearchInput: bit 0 of mask set means query was omitted and
         * becomes null. A non-null marker always throws instead of calling the view.
         */
        public static void showSearchInput(PresenterMethods view, String query, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    query = null;
                }
                view.showSearchInput(query);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSearchInput");
        }
    }
}
