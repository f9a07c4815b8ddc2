/*
 * View holder for a feed item card. It inflates the card layout, takes the card's first child as
 * the FeedItemTileLayout and gives that tile the presenter. The remaining methods pass menu,
 * image-ratio and like-count visibility settings on to that tile.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feed.BaseFeedViewHolder;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class FeedItemViewHolder extends BaseFeedViewHolder<BaseFeedItem, FeedItemTileContract.FeedItemTilePresenter> {

    public FeedItemViewHolder(ViewGroup parent, FeedItemTileContract.FeedItemTilePresenter presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_item, parent, false), presenter);
        // The inflated root must be a CardView whose child at index 0 is a FeedItemTileLayout;
        // otherwise these casts throw ClassCastException.
        mTileLayout = (FeedItemTileLayout) ((CardView) itemView).getChildAt(0);
        ((FeedItemTileLayout) mTileLayout).setPresenter(presenter);
    }

    public void showMenu(boolean shouldShowMenu) {
        // The call is skipped when mTileLayout is not a FeedItemTileLayout.
        if (mTileLayout instanceof FeedItemTileLayout) {
            ((FeedItemTileLayout) mTileLayout).showMenu(shouldShowMenu);
        }
    }

    public void setImageRatio(float imageRatio) {
        mTileLayout.setImageRatio(imageRatio);
    }

    public void hideLikeCountText(boolean shouldHide) {
        if (mTileLayout instanceof FeedItemTileLayout) {
            ((FeedItemTileLayout) mTileLayout).hideLikeCountText(shouldHide);
        }
    }
}
