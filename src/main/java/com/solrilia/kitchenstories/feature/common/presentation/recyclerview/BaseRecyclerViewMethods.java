/*
 * Operations a presenter calls on a paged-list view: item count, progress indicator and page error
 * display.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recyclerview;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface BaseRecyclerViewMethods extends BaseViewMethods {
    int getItemCount();

    void hideProgress();

    void showPageError(PageLoadingError pageLoadingError);

    void showProgress();
}
