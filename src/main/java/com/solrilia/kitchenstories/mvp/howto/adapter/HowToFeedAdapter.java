/*
 * Supplies the rows of the how-to feed to a RecyclerView, building one HowToFeedModuleHolder per
 * content row around the presenter. Every holder this adapter creates gets the same inner
 * RecycledViewPool. Each holder is bound by position and unbound again when its view is recycled.
 */
package com.solrilia.kitchenstories.mvp.howto.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.mvp.howto.HowToFeedContract;

public class HowToFeedAdapter extends BaseRecyclerViewAdapter<HowToFeedContract.PresenterMethods, HowToFeedModuleHolder> {

    /**
     * Passed to every holder this adapter creates, so they all draw from one shared pool of views.
     */
    private final RecyclerView.RecycledViewPool mInnerRecycledViewPool;

    public HowToFeedAdapter(@NonNull final HowToFeedContract.PresenterMethods presenter) {
        super(presenter);
        setHasStableIds(true);
        mInnerRecycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public long getItemId(final int position) {
        // The id equals the position, so row 3 has id 3; the constructor's setHasStableIds call
        // relies on this value.
        return position;
    }

    @Override
    protected int getItemViewTypeContentItem(final int position) {
        return 0;
    }

    @NonNull
    @Override
    protected HowToFeedModuleHolder onCreateViewHolderContentItem(@NonNull final ViewGroup parent, final int viewType) {
        return new HowToFeedModuleHolder(mPresenter, parent, mInnerRecycledViewPool);
    }

    @Override
    protected void onBindViewHolderContentItem(@NonNull final HowToFeedModuleHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // Only module holders are unbound; any other holder type from the base adapter goes
        // straight to super.
        if (holder instanceof HowToFeedModuleHolder) {
            ((HowToFeedModuleHolder) holder).unbind();
        }
        super.onViewRecycled(holder);
    }

}
