package com.solrilia.kitchenstories.mvp.base.recyclerview;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewFragment;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

/**
 * Does not implement the single-argument showErrorState, so concrete subclasses must provide it.
 */
public abstract class BaseRecyclerViewFragment<P extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods & BaseContract.BasePresenterMethods>
        extends BaseViewFragment<P> implements BaseRecyclerViewContract.BaseRecyclerViewMethods {

    /**
     * The container for the recyclerview.
     */
    @BindView(R.id.container)
    CoordinatorLayout mContainer;

    /**
     * The visual recycler view.
     */
    @BindView(R.id.base_recycler_view)
    public EmptyStateRecyclerView mEmptyStateRecyclerView;

    /**
     * When scrolling to the recyclerview end it loads more content items.
     */
    private ListScrollListener mScrollListener;

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the presenter after the fragment itself has resumed.
        getPresenter().onResume();
    }

    @Override
    public void onDestroyView() {
        // Only the scroll listener is detached here. The checks let this run when the listener was
        // never set or the views are not bound.
        if (mScrollListener != null && mEmptyStateRecyclerView != null && mEmptyStateRecyclerView.getRecyclerView() != null) {
            mEmptyStateRecyclerView.getRecyclerView().removeOnScrollListener(mScrollListener);
        }
        super.onDestroyView();
    }

    /**
     * Shows the empty list state with the default layout resource from {@link BaseRecyclerViewContract.BaseRecyclerViewMethods#getEmptyStateLayout()}.
     */
    @Override
    public void showEmptyState() {
        showEmptyState(getEmptyStateLayout());
    }

    /**
     * Show the empty list state with the given layout resource.
     *
     * @param layoutResource The layout resource that should be inflated for empty state.
     */
    private void showEmptyState(int layoutResource) {
        if (mEmptyStateRecyclerView != null) {
            mEmptyStateRecyclerView.showEmptyList(layoutResource);
        }
    }

    @Override
    public void showLoadingState() {
        if (mEmptyStateRecyclerView != null) {
            mEmptyStateRecyclerView.showLoadingIndicator();
        }
    }

    @Override
    public void showErrorState(ErrorEvent errorEvent, int nextPageTextResource) {
        // flag 8: loading the next page failed, flag 2: connection error
        if (errorEvent.hasError(8)) {
            // The snackbar is shown in mContainer, and its retry action requests the next page
            // again.
            SnackbarHelper.show(mContainer, nextPageTextResource, R.string.network_error_retry, Snackbar.LENGTH_INDEFINITE, v -> getPresenter().loadNextPage());
        } else {
            // Any other error replaces the list with an error view. Its retry reloads from the
            // first page.
            mEmptyStateRecyclerView.showError(
                    errorEvent.hasError(2)
                            ? R.string.error_connection_error
                            : R.string.error_retry_later,
                    view -> {
                        getPresenter().loadFirstPage();
                    });
        }
    }

    public void setNextPageLoadingListener(int nextScreenOffset) {
        // Must run after the views are bound, because getRecyclerView dereferences
        // mEmptyStateRecyclerView.
        mScrollListener = new ListScrollListener(getPresenter(), nextScreenOffset);
        getRecyclerView().addOnScrollListener(mScrollListener);
    }

    /**
     * Gain access to the internal recycler view instance.
     *
     * @return The recycler view instance.
     */
    public RecyclerView getRecyclerView() {
        return mEmptyStateRecyclerView.getRecyclerView();
    }

    protected CoordinatorLayout getContainer() {
        return mContainer;
    }
}
