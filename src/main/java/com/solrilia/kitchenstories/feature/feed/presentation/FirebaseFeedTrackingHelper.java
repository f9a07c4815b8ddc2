package com.solrilia.kitchenstories.feature.feed.presentation;

/**
 * Kept apart from FeedTrackingHelper; the factory injects both into the presenter.
 */
public interface FirebaseFeedTrackingHelper {

    void trackItemPosition(int adapterPosition);

}
