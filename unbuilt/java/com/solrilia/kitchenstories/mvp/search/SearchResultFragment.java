/*
 * Lists search results of one type, recipes or videos, in an EmptyStateRecyclerView and asks the
 * presenter for the next page as the user nears the end. The type travels in the fragment
 * arguments from createFragment to onCreate. onViewCreated takes the presenter from the host
 * activity, builds the adapter and attaches the scroll listener, and onDestroyView detaches and
 * drops them. SearchPagerAdapter drives refreshes through onSearchResultsReceived and
 * setShowThirdPartyContent.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class SearchResultFragment extends BaseFragment {

    public static final String TAG = SearchResultFragment.class.getSimpleName();
    private static String SEARCH_TYPE = "SEARCH_TYPE";
    GridLayoutManager mLayoutManager;
    @BindView(R.id.search_result_list)
    EmptyStateRecyclerView mList;
    private SearchContract.Presenter mPresenter;
    private SearchResultScrollListener mSearchResultScrollListener;
    private SearchResultAdapter mAdapter;
    private int mSearchType;

    public static SearchResultFragment createFragment(int searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle(1);
        args.putInt(SEARCH_TYPE, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to type 0 when the argument is absent. getArguments() must be non-null, which
        // createFragment guarantees.
        mSearchType = getArguments().getInt(SEARCH_TYPE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must implement SearchContract.ViewMethods to supply the presenter. Otherwise
        // the fragment leaves by triggering the activity's back press, and no adapter or listener
        // is set up.
        if (getActivity() instanceof SearchContract.ViewMethods) {
            mPresenter = ((SearchContract.ViewMethods) getActivity()).getPresenter();
            mAdapter = new SearchResultAdapter(mPresenter, mSearchType);

            mList.getRecyclerView().setAdapter(mAdapter);
            mList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            mSearchResultScrollListener = new SearchResultScrollListener(1);
            mList.getRecyclerView().addOnScrollListener(mSearchResultScrollListener);

            // The one-column grid manager replaces the linear one set just above. It is kept in
            // mLayoutManager, which the scroll listener queries for item counts and positions.
            mLayoutManager = new GridLayoutManager(getActivity(), 1);
            mList.getRecyclerView().setLayoutManager(mLayoutManager);
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed first because it dereferences mPresenter, which is nulled below.
        if (mList != null && mList.getRecyclerView() != null) {
            mList.getRecyclerView().removeOnScrollListener(mSearchResultScrollListener);
        }
        // With the adapter and presenter cleared, onSearchResultsReceived and
        // setShowThirdPartyContent do nothing until the view is created again.
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        super.onDestroyView();
    }

    public void onSearchResultsReceived() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setShowThirdPartyContent(boolean showThirdPartyContent) {
        if (mAdapter != null) {
            mAdapter.setShowThirdPartyContent(showThirdPartyContent);
        }
    }

    private class SearchResultScrollListener extends RecyclerView.OnScrollListener {

        /**
         * How many items from the end the last visible position must reach before the next page is
         * requested.
         */
        private final int mStartLoadingOffset;
        int mOldScrollState = RecyclerView.SCROLL_STATE_IDLE;
        int mTotalItemCount;
        int lastVisibleItemIndex;

        public SearchResultScrollListener(int startLoadingOffset) {
            mStartLoadingOffset = startLoadingOffset;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the move from idle into dragging hides the keyboard, so settling or further
            // drag states do not repeat it.
            if (mOldScrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mPresenter.hideOnScreenKeyboard();
            }
            mOldScrollState = newState;
            mTotalItemCount = mLayoutManager.getItemCount();
            lastVisibleItemIndex = mLayoutManager.findLastVisibleItemPosition();

            // load the next page once the end of the list is reached and more results exist
            if (!mPresenter.isLoading(mSearchType) && mTotalItemCount > mStartLoadingOffset && lastVisibleItemIndex >=
                    mTotalItemCount - mStartLoadingOffset && mPresenter.getNumSearchResultItemsLoaded(mSearchType) < mPresenter
                    .getNumSearchResultItems(mSearchType)) {

                // This is checked on each scroll state change. With offset 1, 20 items and last
                // visible index 19, the test 19 >= 19 holds, so a page loads if none is loading
                // for this type and fewer results are loaded than exist. Lists of 0 or 1 items
                // never trigger it.
                mPresenter.loadNextPage(mSearchType);
            }
        }
    }
}
