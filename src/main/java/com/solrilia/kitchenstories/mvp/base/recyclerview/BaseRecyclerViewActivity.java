package com.solrilia.kitchenstories.mvp.base.recyclerview;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

public abstract class BaseRecyclerViewActivity<P extends BaseContract.BasePresenterMethods & BaseRecyclerViewContract.BaseRecyclerPresenterMethods>
        extends BaseViewActivity<P> implements BaseRecyclerViewContract.BaseRecyclerViewMethods {

    /**
     * The visual recycler view.
     */
    @BindView(R.id.base_recycler_view)
    protected EmptyStateRecyclerView mEmptyStateRecyclerView;

    /**
     * When scrolling to the recyclerview end it loads more content items.
     */
    private ListScrollListener mScrollListener;

    /**
     * Stops loading images when powerful scroll events occur.
     */
    private PauseOnScrollListener mPauseOnScrollListener;

    /**
     * Generic adapter that binds the content model.
     */
    protected BaseRecyclerViewAdapter mAdapter;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mPauseOnScrollListener == null) {
            // The null check adds the pause listener once, even if onPostCreate runs again.
            mPauseOnScrollListener = new PauseOnScrollListener(false, false, 50f);
            mEmptyStateRecyclerView.getRecyclerView().addOnScrollListener(mPauseOnScrollListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the presenter after the activity itself has resumed.
        getPresenter().onResume();
    }

    @Override
    public void onDestroy() {
        // Listeners are detached before super.onDestroy. The checks let this run when the binding
        // or the inner recycler view is absent.
        if (mEmptyStateRecyclerView != null && mEmptyStateRecyclerView.getRecyclerView() != null) {
            if (mPauseOnScrollListener != null) {
                mEmptyStateRecyclerView.getRecyclerView().removeOnScrollListener(mPauseOnScrollListener);
                mPauseOnScrollListener = null;
            }
            if (mScrollListener != null) {
                mEmptyStateRecyclerView.getRecyclerView().removeOnScrollListener(mScrollListener);
                mScrollListener = null;
            }
        }
        super.onDestroy();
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
    public void showErrorState(ErrorEvent errorEvent) {
        // flag 2: connection error
        int errorTextResource = errorEvent.hasError(2)
                ? R.string.error_connection_error
                : R.string.error_retry_later;
        // errorTextResource becomes the snackbar text for a failed next page. The full error view
        // picks its own text from flag 2.
        showErrorState(errorEvent, errorTextResource);
    }

    @Override
    public void showErrorState(ErrorEvent errorEvent, int nextPageTextResource) {
        // flag 8: loading the next page failed, flag 2: connection error
        if (errorEvent.hasError(8)) {
            // The indefinite snackbar stays until its retry action is used, and that action
            // requests the next page again.
            SnackbarHelper.show(BaseRecyclerViewActivity.this, nextPageTextResource, R.string.network_error_retry, Snackbar.LENGTH_INDEFINITE, v -> getPresenter().loadNextPage());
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

    protected void setAdapter(BaseRecyclerViewAdapter adapter) {
        mAdapter = adapter;
        // The adapter is stored before it is set, so subclasses can reach it through mAdapter.
        getRecyclerView().setAdapter(mAdapter);
    }
}
