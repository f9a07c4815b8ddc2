/*
 * Shows one cookbook tile with images, title and recipe count, and on tap asks the presenter to
 * open that cookbook's details. A null cookbook, which the presenter returns when it has no list,
 * leaves the views unchanged.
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
import com.solrilia.kitchenstories.mvp.cookbook.CookbookListContract;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

class CookbookListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.cookbook_images)
    TripleImageView mCookbookImages;

    @BindView(R.id.cookbook_title)
    TextView mCookbookTitle;

    @BindView(R.id.cookbook_entry_count)
    TextView mRecipeCount;

    private final CookbookListContract.PresenterMethods mPresenter;

    private Cookbook mCookbook;

    public CookbookListItemViewHolder(LayoutInflater inflater, ViewGroup parent, CookbookListContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_cookbook, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(Cookbook cookbook) {
        // The field is assigned even when the cookbook is null, so a tap on such a tile passes
        // null to the presenter.
        mCookbook = cookbook;

        if (mCookbook != null) {
            mCookbookTitle.setText(mCookbook.title);
            // The recipe count selects the plural form and fills in the number.
            mRecipeCount.setText(itemView.getContext().getResources().getQuantityString(R.plurals.cookbook_entries_count, mCookbook.recipes_count, mCookbook.recipes_count));

            mCookbookImages.loadUrls(mCookbook);
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the cookbook from the latest bind; the presenter forwards it only while a view is
        // attached.
        mPresenter.showCookbookDetails(mCookbook);
    }
}
