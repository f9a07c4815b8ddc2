/*
 * Inflates the header row used by the search adapters, which shows either a fixed string resource
 * or a formatted result count.
 */
package com.solrilia.kitchenstories.mvp.search.holder;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SearchHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView mTitle;

    public SearchHeaderHolder(ViewGroup root) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.list_item_search_header, root, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(@StringRes int headerTextId) {
        // Takes a string resource id, not literal text.
        mTitle.setText(headerTextId);
    }

    public void bindNumberOfResults(int numberOfResults) {
        // Fills the count into the search_bar_num_results format string, for example a total of 42
        // results.
        mTitle.setText(itemView.getResources().getString(R.string.search_bar_num_results, numberOfResults));
    }
}
