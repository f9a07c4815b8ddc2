/*
 * Shows one search suggestion and passes its text to the presenter when the row is clicked. The
 * text is stored on bind so the click handler can send it.
 */
package com.solrilia.kitchenstories.mvp.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.search.SearchContract;

public class SearchSuggestionHolder extends RecyclerView.ViewHolder {

    //region Fields
    @BindView(R.id.title)
    TextView mTitle;

    private String mSuggestion;
    private final SearchContract.PresenterMethods mPresenter;
    //endregion

    public SearchSuggestionHolder(ViewGroup root, SearchContract.PresenterMethods presenter) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.list_item_search_suggestion, root, false));
        mPresenter = presenter;

        ButterKnife.bind(this, itemView);
    }

    public void bind(String suggestion) {
        mSuggestion = suggestion;
        // The same text is shown on screen and stored for the click handler.
        mTitle.setText(suggestion);
    }

    @OnClick
    public void onClick() {
       // This sends the text from the last bind, or null if the holder was never bound.
       mPresenter.onSuggestionSelected(mSuggestion);
    }
}
