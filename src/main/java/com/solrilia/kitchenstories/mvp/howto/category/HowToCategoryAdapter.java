/*
 * Adapts the presenter's list of videos to a RecyclerView of HowToItemHolder views, using one view
 * type for all content rows.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.mvp.howto.adapter.HowToItemHolder;

public class HowToCategoryAdapter extends BaseRecyclerViewAdapter<HowToCategoryContract.PresenterMethods, HowToItemHolder> {

    public HowToCategoryAdapter(@NonNull final HowToCategoryContract.PresenterMethods presenter) {
        super(presenter);
    }

    @Override
    protected int getItemViewTypeContentItem(final int position) {
        return 0;
    }

    @NonNull
    @Override
    protected HowToItemHolder onCreateViewHolderContentItem(@NonNull final ViewGroup parent, final int viewType) {
        return new HowToItemHolder(mPresenter, parent, -1);
    }

    @Override
    protected void onBindViewHolderContentItem(@NonNull final HowToItemHolder holder, final int position) {
        // getItem returns null for positions outside the loaded data, so the holder may be bound
        // to null.
        holder.bind(mPresenter.getItem(position));
    }
}
