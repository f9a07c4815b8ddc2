/*
 * Binds a feed item to a row by tagging the row view with the item and passing item and position
 * to a tile layout; subclasses supply that tile and share the presenter given at construction.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.mvp.base.BaseTileLayout;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public abstract class BaseFeedViewHolder<T extends BaseFeedItem, P> extends RecyclerView.ViewHolder {

    protected BaseTileLayout<T, P> mTileLayout;
    protected final P mPresenter;

    public BaseFeedViewHolder(View itemView, P presenter) {
        super(itemView);
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(T item, int position) {
        itemView.setTag(item);
        // Needs mTileLayout to be set already; unlike resetImage, this does not check it for null.
        mTileLayout.bind(item, position);
    }

    public void resetImage() {
        if(mTileLayout!=null) {
            mTileLayout.resetImage();
        }
    }
}
