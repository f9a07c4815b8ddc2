/*
 * Holds the title view of a how-to list's sticky header. It sizes the header root to match the
 * list's items: when headers sit on top it takes the item width, otherwise it takes the item
 * height.
 */
package com.solrilia.kitchenstories.ui.howto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;

class HowToHeaderViewHolder extends RecyclerView.ViewHolder {

    final TextView mTitle;

    public HowToHeaderViewHolder(View itemView, int itemWidth, int itemHeight, boolean showHeadersOnTop) {
        super(itemView);
        this.mTitle = (TextView) itemView.findViewById(R.id.howtovideo_item_header_title);
        // The layout params exist because the header is inflated against its parent; only one
        // dimension is overwritten, the other keeps its layout value.
        ViewGroup.LayoutParams rootParams = itemView.getLayoutParams();
        if (showHeadersOnTop) {
            rootParams.width = itemWidth;
        } else {
            rootParams.height = itemHeight;
        }
        itemView.setLayoutParams(rootParams);
    }

    public void bind(String title) {
        mTitle.setText(title);
    }
}
