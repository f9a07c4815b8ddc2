/*
 * Feeds cookbook tiles from the presenter into the grid. The count and each row's cookbook are
 * requested from the presenter on demand, and each holder gets the presenter for tap handling.
 * When a holder is recycled its image widget is reset, so a reused tile does not keep the images
 * of the cookbook it showed before.
 */
package com.solrilia.kitchenstories.mvp.cookbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.cookbook.CookbookListContract;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;

public class CookbookListAdapter extends RecyclerView.Adapter {

    private final CookbookListContract.PresenterMethods mPresenter;

    public CookbookListAdapter(CookbookListContract.PresenterMethods presenter) {
        mPresenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CookbookListItemViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this holder type; holders of any other type are left
        // unbound.
        if (holder instanceof CookbookListItemViewHolder) {
            ((CookbookListItemViewHolder) holder).bind(mPresenter.getCookbookAtPosition(position));
        }
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemCount();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof CookbookListItemViewHolder) {
            TripleImageView cookbookImages = ((CookbookListItemViewHolder) holder).mCookbookImages;
            // The image field can be null if the holder's bindings were cleared, so the reset is
            // skipped then.
            if (cookbookImages != null) {
                cookbookImages.reset();
            }
        }
    }
}
