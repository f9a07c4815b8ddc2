/*
 * A FrameLayout that inflates its own layout, holding an inner RecyclerView and three ViewStubs,
 * binds them with ButterKnife, and switches between the list and a loading, error or empty view.
 * Each state view is inflated from its stub on first use and then kept. Showing one state hides
 * the other two. Error and empty also hide the list, while loading leaves the list's visibility as
 * it is, and hideEmptyViews brings the list back.
 */
package com.solrilia.kitchenstories.ui.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.RecyclerViewForVerticalScrollChildren;

/**
 * A list that shows, in its place, a loading indicator, an error with a retry button or an
 * "empty" layout. Each of those is inflated from its stub the first time it is needed.
 */
public class EmptyStateRecyclerView extends FrameLayout {
    /**
     * Package-private so the ButterKnife binding can set them; they stay null until the
     * constructor's bind.
     */
    RecyclerViewForVerticalScrollChildren mRecyclerViewInner;
    ViewStub mLoadingStub;
    ViewStub mErrorStub;
    ViewStub mEmptyStub;

    /**
     * Null until the matching stub is first inflated. A ViewStub inflates only once, so these keep
     * the view for every later call.
     */
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;

    public EmptyStateRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_empty_state_recycler_view, this, true);
        // Must run after the inflate above, since the bound views are looked up inside the layout
        // just added to this view.
        ButterKnife.bind(this, this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerViewInner;
    }

    public void enableVerticalScrollEventPassThrough() {
        mRecyclerViewInner.enableVerticalScrollEventPassThrough();
    }

    public void updateRecyclerViewPadding(int padding) {
        mRecyclerViewInner.setPadding(padding, padding, padding, padding);
    }

    public void updateRecyclerViewPadding(int left, int top, int right, int bottom) {
        mRecyclerViewInner.setPadding(left, top, right, bottom);
    }

    public void hideEmptyViews() {
        // hide skips views that are still null, so this works before any state was ever shown.
        hide(mLoadingView, mErrorView, mEmptyView);
        mRecyclerViewInner.setVisibility(VISIBLE);
    }

    public void showLoadingIndicator() {
        if (mLoadingView == null) {
            mLoadingView = mLoadingStub.inflate();
        }
        // The list is left as it is, so the indicator can show while the list stays visible.
        hide(mErrorView, mEmptyView);
        mLoadingView.setVisibility(VISIBLE);
    }

    public boolean isLoadingIndicatorVisible() {
        // False before the loading stub has been inflated.
        return mLoadingView != null && mLoadingView.getVisibility() == VISIBLE;
    }

    /** Shows the message with a retry button that calls the listener. */
    public void showError(@StringRes int message, View.OnClickListener retry) {
        if (mErrorView == null) {
            mErrorView = mErrorStub.inflate();
        }
        hide(mLoadingView, mEmptyView);
        ((TextView) mErrorView.findViewById(R.id.error_message)).setText(message);
        // The listener is replaced on each call, so only the latest error's retry runs.
        mErrorView.findViewById(R.id.error_retry_button).setOnClickListener(retry);
        mErrorView.setVisibility(VISIBLE);
        mRecyclerViewInner.setVisibility(GONE);
    }

    /** Shows the given layout in place of the empty list. */
    public void showEmptyList(@LayoutRes int layout) {
        if (mEmptyView == null) {
            // The layout is set only before the first inflate; a later call with a different
            // layout shows the view inflated the first time.
            mEmptyStub.setLayoutResource(layout);
            mEmptyView = mEmptyStub.inflate();
        }
        hide(mLoadingView, mErrorView);
        mEmptyView.setVisibility(VISIBLE);
        mRecyclerViewInner.setVisibility(GONE);
    }

    /**
     * Null entries stand for states never inflated and are skipped.
     */
    private static void hide(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }
}
