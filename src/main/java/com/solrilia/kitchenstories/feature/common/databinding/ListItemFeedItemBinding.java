/*
 * Wraps a root view that must itself be a FeedItemTileView and exposes it as feedItemTile; bind
 * does no child lookup at all.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView;

public final class ListItemFeedItemBinding {
    private final FeedItemTileView rootView;

    public final FeedItemTileView feedItemTile;

    private ListItemFeedItemBinding(FeedItemTileView rootView, FeedItemTileView feedItemTile) {
        this.rootView = rootView;
        this.feedItemTile = feedItemTile;
    }

    /**
     * A null rootView throws NullPointerException naming the parameter, and any other view type
     * fails the cast with ClassCastException. Both fields end up referencing the same object.
     */
    public static ListItemFeedItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FeedItemTileView feedItemTile = (FeedItemTileView) rootView;

        return new ListItemFeedItemBinding((FeedItemTileView) rootView, feedItemTile);
    }
}
