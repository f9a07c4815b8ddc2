/*
 * Shows one search tab's results in a vertical RecyclerView backed by a SearchResultItemAdapter.
 * The tab type arrives through the arguments set by createRecipeSearchResultList and is read in
 * onCreate, before onCreateView builds the adapter with it. Results are pushed in from outside
 * through setItems and clearListItems, which do nothing until the view exists. The current results
 * are written to the saved state so that a recreated view can refill itself.
 */
package com.solrilia.kitchenstories.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends BaseFragment {
    public final static String TAG = SearchListFragment.class.getSimpleName();

    public static final String BUNDLE_RESULT_LIST = "bundle_result_list";
    public static final String SEARCH_LIST_TYPE = "search_list_type";

    private SearchResultItemAdapter mAdapter;
    @Bind(R.id.search_result_list) RecyclerView mList;
    int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to SEARCH_ITEM_ALGOLIA_RECIPE (2) when the argument is missing; the arguments
        // bundle itself must exist.
        mType = getArguments().getInt(SEARCH_LIST_TYPE, SearchAdapter.SEARCH_ITEM_ALGOLIA_RECIPE);
    }

    public static SearchListFragment createRecipeSearchResultList(int type) {
        Bundle args = new Bundle();
        args.putInt(SEARCH_LIST_TYPE, type);
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        setHasOptionsMenu(false);
        ButterKnife.bind(this, rootView);
        // The adapter picks its row layouts from mType, so the type must be read before this
        // point.
        mAdapter = new SearchResultItemAdapter(getActivity(), mEventBus, mType);
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if(savedInstanceState != null) {
            // Refills the list from a copy of the results saved in onSaveInstanceState; an empty
            // saved list brings back the empty-message row.
            setItems((ArrayList<SearchResultItem>)savedInstanceState.getParcelableArrayList(BUNDLE_RESULT_LIST).clone());
        }
        return rootView;
    }

    public void clearListItems() {
        if(mAdapter != null) {
            mAdapter.clearItems();
        }
    }

    public void setItems(List<SearchResultItem> newItems) {
        if(mAdapter != null) {
            mAdapter.setItems(newItems);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(mAdapter != null) {
            // The real count leaves out the empty-message placeholder row, so the placeholder is
            // never saved as a result.
            int itemCount = mAdapter.getRealItemCount();
            ArrayList<SearchResultItem> results = new ArrayList<>(itemCount);
            for(int i = 0; i < itemCount; i++) {
                results.add(mAdapter.getItem(i));
            }
            outState.putParcelableArrayList(BUNDLE_RESULT_LIST, results);
        }
        super.onSaveInstanceState(outState);
    }
}
