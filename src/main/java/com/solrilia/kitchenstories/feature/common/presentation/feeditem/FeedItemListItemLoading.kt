package com.solrilia.kitchenstories.feature.common.presentation.feeditem

/**
 * Shared loading placeholder; being an object keeps INSTANCE the only one.
 */
object FeedItemListItemLoading : FeedItemListItem
