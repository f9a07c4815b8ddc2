/*
 * Adapts the presenter's debug item list to a RecyclerView with a single holder type, reading the
 * count and every row directly from the presenter.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.debugmode.DebugModeContract.PresenterMethods;

public class DebugModeAdapter extends RecyclerView.Adapter {
    private PresenterMethods mPresenter;

    public DebugModeAdapter(PresenterMethods presenter) {
        mPresenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DebugItemViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
    }

    /**
     * getItems builds a new list on each call, so each bind sees the current preference labels.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DebugItemViewHolder) holder).bind(mPresenter.getItems().get(position));
    }

    @Override
    public int getItemCount() {
        // As getItems is written, this is always eleven.
        return mPresenter.getItems().size();
    }
}
