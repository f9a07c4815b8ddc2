/*
 * Provides a blank spacer row whose height can be set from a dimension resource.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SpacingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container) View mHeightSpacer;

    public SpacingViewHolder(LayoutInflater inflater, ViewGroup container) {
        super(inflater.inflate(R.layout.details_holder_space, container, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * containerHeight is a dimension resource id, not pixels; zero or less keeps the layout's own
     * height. The existing layout params are changed in place and no new layout is requested here.
     */
    public void bind(int containerHeight) {
        if (containerHeight > 0) {
            mHeightSpacer.getLayoutParams().height = itemView.getResources().getDimensionPixelSize(containerHeight);
        }
    }
}
