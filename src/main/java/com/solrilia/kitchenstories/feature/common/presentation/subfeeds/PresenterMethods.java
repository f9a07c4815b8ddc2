/*
 * Presenter contract for sub-feed results: selecting an item by list position and loading more
 * items.
 */
package com.solrilia.kitchenstories.feature.common.presentation.subfeeds;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onItemSelected(int position);

    void loadMore();
}
