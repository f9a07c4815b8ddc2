/*
 * Binds presenter-held feed items to tile view holders for the grid, while the base adapter
 * handles the loading indicator position; the presenter supplies both the items and the per-tile
 * settings.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListPresenterMethods;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class BaseFeedItemListAdapter extends BaseRecyclerViewAdapter<BaseFeedItemListPresenterMethods, FeedItemViewHolder> {
    /**
     * Read during each bind, so a change shows once tiles are rebound.
     */
    private boolean mHideLikeCountText = false;

    public BaseFeedItemListAdapter(BaseFeedItemListPresenterMethods presenter) {
        super(presenter);
        // Stable ids let the RecyclerView keep a tile tied to its item across notifyDataSetChanged
        // calls; getItemId provides them.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        if(isLoadingIndicatorPosition(position)) {
            return super.getItemId(position);
        }
        else {
            final BaseFeedItem recipe = mPresenter.getItemAtPosition(position);
            // Content ids are the hash of the item's id; a missing item, such as at an
            // out-of-range position, falls back to the position itself.
            return recipe != null ? recipe.getId().hashCode() : position;
        }
    }

    @Override
    protected int getItemViewTypeContentItem(int position) {
        return 10;
    }

    @Override
    protected FeedItemViewHolder onCreateViewHolderContentItem(ViewGroup parent, int viewType) {
        final FeedItemViewHolder feedItemViewHolder = new FeedItemViewHolder(parent, mPresenter);
        // The image ratio is set once when the holder is created, not on each bind.
        feedItemViewHolder.setImageRatio(mPresenter.getImageRatio());
        return feedItemViewHolder;
    }

    @Override
    protected void onBindViewHolderContentItem(FeedItemViewHolder holder, int position) {
        holder.bind(mPresenter.getItemAtPosition(position), position);
        holder.showMenu(mPresenter.hasRecipeTileMenu());
        holder.hideLikeCountText(mHideLikeCountText);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only feed tiles have an image to clear; any other holder, such as the loading indicator,
        // goes straight to the base class.
        if(holder instanceof FeedItemViewHolder) {
            ((FeedItemViewHolder) holder).resetImage();
        }
        super.onViewRecycled(holder);
    }

    public void setHideLikeCountText(boolean shouldHide) {
        mHideLikeCountText = shouldHide;
    }
}
