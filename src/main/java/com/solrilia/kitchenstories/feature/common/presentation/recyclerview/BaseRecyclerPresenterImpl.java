/*
 * Implements the paging part of the recycler presenter contract on top of a page loader supplied
 * by subclasses, which may return null.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recyclerview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;
import com.solrilia.kitchenstories.ultron.model.base.Page;

public abstract class BaseRecyclerPresenterImpl<V extends BaseViewMethods, T, P extends Page<T>> extends BasePresenter<V> implements BaseRecyclerPresenterMethods {
    protected abstract PageablePageLoaderDeprecated<T, P> getPageLoader();

    @Override
    public boolean isPageLoading() {
        PageablePageLoaderDeprecated<T, P> pageLoader = getPageLoader();
        return pageLoader != null && pageLoader.loading;
    }

    /**
     * Requests another page only when none is in flight and the loader is not finished, so
     * repeated calls do not issue duplicate requests.
     */
    @Override
    public void loadNextPage() {
        if (!isPageLoading() && canLoadMore()) {
            PageablePageLoaderDeprecated<T, P> pageLoader = getPageLoader();
            if (pageLoader != null) {
                pageLoader.requestMore();
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Without a loader this reports true, yet loadNextPage then does nothing and isPageLoading
        // reports false.
        PageablePageLoaderDeprecated<T, P> pageLoader = getPageLoader();
        return !(pageLoader != null && pageLoader.isFinished());
    }
}
