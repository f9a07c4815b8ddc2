/*
 * Shows up to six recommended feed items as a grid of tile rows inside one RecyclerView item. The
 * constructor reads the column count from resources and builds every row and tile once. After
 * that, bind fills the leading tiles from the list and hides or blanks the rest, and resetImages
 * clears each tile's image. Tile clicks go to the shared presenter for tracking. The tile list and
 * the container list line up by index only while every inflated container's first child is a
 * FeedItemTileLayout.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileLayout;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsHolder extends RecyclerView.ViewHolder {
    /**
     * One entry per inflated tile container, six in all, in row-major order.
     */
    private final List<ViewGroup> mTileContainers;
    /**
     * Only containers whose first child is a FeedItemTileLayout add an entry here, so this list
     * can be shorter than mTileContainers.
     */
    private final List<FeedItemTileLayout> mTiles;
    private final BaseDetailContract.BaseRecommendationDetailPresenter mPresenter;
    /**
     * Read once from resources, and init divides by it, so it must be nonzero.
     */
    private final int mColumnCount;

    public RecommendationsHolder(LayoutInflater inflater, ViewGroup container, BaseDetailContract.BaseRecommendationDetailPresenter presenter) {
        super(inflater.inflate(R.layout.details_holder_recommendations, container, false));
        mPresenter = presenter;
        mTileContainers = new ArrayList<>();
        mTiles = new ArrayList<>(6);
        mColumnCount = itemView.getResources().getInteger(R.integer.feed_detail_recommendations_column_count);
        init(presenter, inflater);
    }

    private void init(BaseDetailContract.BaseRecommendationDetailPresenter presenter, LayoutInflater inflater) {
        final ViewGroup container = (ViewGroup) itemView;
        LinearLayout row = null;
        for (int i = 0; i < 6; i++) {
            // A new row starts at every multiple of the column count. With 3 columns, indexes 0
            // and 3 open rows, giving two rows of three; with 4 columns the second row holds only
            // two tiles.
            if (i % mColumnCount == 0) {
                // create new row
                row = (LinearLayout) inflater.inflate(R.layout.list_item_recommendations_container, container, false);
                container.addView(row);
            }
            // Index 0 always opens a row, so this check only covers the initial null.
            if (row != null) {
                ViewGroup tileContainer = (ViewGroup) inflater.inflate(R.layout.list_item_recommendation_tile, row, false);
                mTileContainers.add(tileContainer);
                row.addView(tileContainer);
                View tile = tileContainer.getChildAt(0);
                if (tile instanceof FeedItemTileLayout) {
                    FeedItemTileLayout feedItemTileLayout = (FeedItemTileLayout) tile;
                    mTiles.add(feedItemTileLayout);
                    feedItemTileLayout.setPresenter(presenter);
                    feedItemTileLayout.setImageRatio(1.33f);
                }
            }
        }
    }

    public void bind(List<? extends BaseFeedItem> recommendations) {
        if (recommendations != null) {
            for (int i = 0; i < mTileContainers.size(); i++) {
                // Slot i is filled only when both a tile and a recommendation exist at that index.
                if (i < mTiles.size() && i < recommendations.size()) {
                    BaseFeedItem feedItem = recommendations.get(i);
                    mTileContainers.get(i).setVisibility(View.VISIBLE);
                    mTiles.get(i).bind(feedItem, i);
                    // Each bind replaces the listener, capturing this slot's item so the presenter
                    // tracks the item actually shown.
                    mTiles.get(i).setExternalClickListener(v -> mPresenter.trackRecommendationClick(feedItem));
                    if (!ConfigurationUtils.isTablet(itemView.getContext())) {
                        mTiles.get(i).hideLikeCountText(true);
                    }
                } else {
                    // When the item count fills whole rows, the leftover containers are GONE so
                    // empty rows collapse. For example, 3 items with 3 columns hides slots 3 to 5,
                    // and an empty list hides all six. Otherwise, for example with 4 items, slots
                    // 4 and 5 are INVISIBLE so the partial row keeps its tile widths.
                    if (recommendations.size() % mColumnCount == 0) {
                        mTileContainers.get(i).setVisibility(View.GONE);
                        continue;
                    }
                    mTileContainers.get(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A null list leaves the bound items as they are and only paints each tile's image
            // view grey.
            for (FeedItemTileLayout tile : mTiles) {
                View imageView = ButterKnife.findById(tile, R.id.image);
                if (imageView != null) {
                    imageView.setBackgroundResource(R.color.background_grey);
                }
            }
        }
    }

    public void resetImages() {
        for (FeedItemTileLayout tile : mTiles) {
            tile.resetImage();
        }
    }
}
