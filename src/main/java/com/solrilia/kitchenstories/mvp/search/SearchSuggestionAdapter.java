/*
 * Shows search suggestions from the presenter as a list with one header row on top. The header
 * sits at position 0, and suggestion i is at position i + 1. Every method reads the presenter's
 * current suggestion list instead of keeping a copy.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.search.holder.SearchHeaderHolder;
import com.solrilia.kitchenstories.mvp.search.holder.SearchSuggestionHolder;

import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter {

    private final SearchContract.PresenterMethods mPresenter;

    /**
     * Each row's stable id is its position, so ids follow row slots, not suggestion text.
     */
    SearchSuggestionAdapter(SearchContract.PresenterMethods presenter) {
        super();
        mPresenter = presenter;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: header, 1: suggestion
        if (position == 0) {
            // Only position 0 is the header. Every other position is a suggestion.
            return 0;
        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new SearchHeaderHolder(viewGroup);
                break;
            case 1:
                viewHolder = new SearchSuggestionHolder(viewGroup, mPresenter);
                break;
            default:
                // An unknown view type also gets a suggestion row.
                viewHolder = new SearchSuggestionHolder(viewGroup, mPresenter);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SearchSuggestionHolder) {
            ((SearchSuggestionHolder) viewHolder).bind(mPresenter.getSearchSuggestions().get(position - 1));
        } else if (viewHolder instanceof SearchHeaderHolder) {
            ((SearchHeaderHolder) viewHolder).bind(R.string.search_suggestion_header);
        }
    }

    @Override
    public int getItemCount() {
        List<String> searchSuggestions = mPresenter.getSearchSuggestions();
        // A null list gives no rows at all. An empty list still gives one row, the header alone.
        return (searchSuggestions == null) ? 0 : searchSuggestions.size() + 1;
    }
}
