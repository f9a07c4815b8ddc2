/*
 * Binds one cookbook to a row showing its images, title and recipe count, and forwards taps on the
 * row to the presenter. Views are bound once in the constructor and the click listener is set
 * there too. Bind only swaps the data, so a recycled holder reports whichever cookbook it was
 * bound to last.
 */
package com.solrilia.kitchenstories.mvp.cookbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookContract;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public class ChooseCookbookListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ChooseCookbookContract.Presenter mPresenter;

    @BindView(R.id.image)
    TripleImageView mCookbookImages;

    @BindView(R.id.title)
    TextView mCookbookTitle;

    @BindView(R.id.cookbook_entry_count)
    TextView mEntryCount;

    private Cookbook mCookbook;

    public ChooseCookbookListViewHolder(LayoutInflater inflater, ViewGroup parent, ChooseCookbookContract.Presenter presenter) {
        super(inflater.inflate(R.layout.list_item_choose_cookbook, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        // list_item_choose_cookbook also holds the current row's views: only the older rows' part shows
        itemView.findViewById(R.id.choose_cookbook_item_current).setVisibility(View.GONE);
        itemView.findViewById(R.id.choose_cookbook_item_older).setVisibility(View.VISIBLE);
        itemView.setOnClickListener(this);
    }

    public void bind(Cookbook cookbook) {
        // Clickability is set on every bind, so each reused row accepts taps.
        itemView.setClickable(true);
        mCookbook = cookbook;

        mCookbookTitle.setText(mCookbook.title);
        // The recipe count both selects the plural form and fills in the number, so a count of 1
        // and a count of 5 can produce different strings from the same plurals resource.
        mEntryCount.setText(itemView.getContext().getResources().getQuantityString(R.plurals.cookbook_entries_count, mCookbook.recipes_count, mCookbook.recipes_count));

        mCookbookImages.loadUrls(mCookbook);
    }

    @Override
    public void onClick(View v) {
        // Reports the cookbook from the most recent bind.
        mPresenter.onCookbookSelected(mCookbook);
    }
}
