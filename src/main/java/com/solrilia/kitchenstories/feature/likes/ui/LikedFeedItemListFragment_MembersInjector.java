package com.solrilia.kitchenstories.feature.likes.ui;

/**
 * Declares no members and offers no injection methods.
 */
public final class LikedFeedItemListFragment_MembersInjector {}
