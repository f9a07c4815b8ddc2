/*
 * Base RecyclerView adapter for detail screens: it keeps the presenter and a list of
 * BaseAdapterItem rows, and reports item count and view type from that list. Subclasses supply the
 * initial list and finish filling it in tryInflateDetailCompletely, and both run when the adapter
 * is attached.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;

import java.util.List;

public abstract class BaseDetailAdapter<P extends BaseDetailContract.BaseDetailPresenterMethods>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final P mPresenter;

    @AdapterItems.AdapterType
    protected int mAdapterType;

    protected List<AdapterItems.BaseAdapterItem> mItems;

    public BaseDetailAdapter(P presenter, @AdapterItems.AdapterType int adapterType) {
        this.mPresenter = presenter;
        this.mAdapterType = adapterType;
        setHasStableIds(true);
    }

    protected abstract List<AdapterItems.BaseAdapterItem> getInitialItemList();

    public abstract void tryInflateDetailCompletely();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The list is built before tryInflateDetailCompletely runs, so that method can already
        // work on mItems.
        mItems = getInitialItemList();
        tryInflateDetailCompletely();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count stays 0 until attachment fills mItems.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return mItems.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the first row has id 0.
        return position;
    }

    public abstract int getBottomParallaxImagePosition();

    public abstract float getBottomParallaxImageHeight();
}
