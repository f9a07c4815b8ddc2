package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

/**
 * Shared loading placeholder; the private constructor keeps INSTANCE the only one.
 */
public final class FeedItemListItemLoading implements FeedItemListItem {
    public static final FeedItemListItemLoading INSTANCE = new FeedItemListItemLoading();

    private FeedItemListItemLoading() {
    }
}
