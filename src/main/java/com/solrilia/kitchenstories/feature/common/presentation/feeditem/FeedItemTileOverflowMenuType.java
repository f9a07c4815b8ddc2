/*
 * Three overflow menu kinds for a feed item tile, including NONE.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

public enum FeedItemTileOverflowMenuType {
    COOKBOOK_DETAIL,
    RECIPE_DRAFT,
    NONE
}
