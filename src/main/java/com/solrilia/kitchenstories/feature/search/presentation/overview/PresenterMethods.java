package com.solrilia.kitchenstories.feature.search.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewButtonType;

public interface PresenterMethods extends BasePresenterMethods {
    void onRecipeManagerButtonClicked();

    void searchForKeyword(String keyword);

    void onOverviewButtonClicked(SearchOverviewButtonType searchOverviewButtonType);

    void showSearchInput(String str);

    final class DefaultImpls {
        /**
         * Applies default arguments to showSearchInput: bit 0 of i set means str was omitted and
         * becomes null. A non-null obj always throws instead of calling the view.
         */
        public static void showSearchInput(PresenterMethods view, String str, int i, Object obj) {
            if (obj == null) {
                if ((i & 1) != 0) {
                    str = null;
                }
                view.showSearchInput(str);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSearchInput");
        }
    }
}
