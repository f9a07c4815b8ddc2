/*
 * Operations a view calls on a presenter that shows a paged list: paging state, loading the next
 * page, item clicks and refresh.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recyclerview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface BaseRecyclerPresenterMethods extends BasePresenterMethods {
    boolean canLoadMore();

    int getCurrentPage();

    boolean isPageLoading();

    void loadNextPage();

    void onItemClicked(int position);

    void refresh();
}
