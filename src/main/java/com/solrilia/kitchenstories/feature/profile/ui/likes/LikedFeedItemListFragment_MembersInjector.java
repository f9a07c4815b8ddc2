/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.solrilia.kitchenstories.feature.profile.ui.likes;

public final class LikedFeedItemListFragment_MembersInjector {
}
