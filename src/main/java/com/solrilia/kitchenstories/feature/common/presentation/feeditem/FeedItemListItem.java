/*
 * Marker interface with no members; implementing types share only this type.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

public interface FeedItemListItem {
}
