/*
 * Base presenter for paged lists that adds page loading to BasePresenterImpl. register runs the
 * base registration first, then creates the PageablePageLoader from the subclass factory only
 * while none exists, so the loader and its progress outlive unregister and re-register. Until a
 * loader exists, both loading checks return false, and loadNextPage asks for more only when the
 * loader is idle and not complete.
 */
package com.solrilia.kitchenstories.mvp.base.recyclerview;

import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.ultron.model.base.Page;

public abstract class BaseRecyclerPresenterImpl<V extends BaseContract.BaseViewMethods, T, P extends Page<T>>
        extends BasePresenterImpl<V> implements BaseRecyclerViewContract.BaseRecyclerPresenterMethods<V> {

    /**
     * Provides pageable data loading. Created on first register if not yet available.
     */
    protected PageablePageLoader<T, P> mPageablePageLoader;

    @Override
    public void register(V view) {
        super.register(view);
        if (mPageablePageLoader == null) {
            mPageablePageLoader = getPageablePageLoaderInstance();
        }
    }

    @Override
    public boolean isLoadingData() {
        return mPageablePageLoader != null && mPageablePageLoader.mIsLoading;
    }

    @Override
    public boolean isMoreDataAvailable() {
        return mPageablePageLoader != null && !mPageablePageLoader.hasComplete();
    }

    @Override
    public void loadNextPage() {
        if (!isLoadingData() && isMoreDataAvailable()) {
            mPageablePageLoader.loadMore();
        }
    }

    /**
     * Called from register; a null result leaves paging inactive until the next register tries
     * again.
     */
    public abstract PageablePageLoader<T, P> getPageablePageLoaderInstance();
}
