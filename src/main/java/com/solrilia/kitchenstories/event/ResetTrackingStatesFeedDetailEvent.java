package com.solrilia.kitchenstories.event;

/**
 * Call this to reset the tracking states of all open {@link com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment}s
 */

public class ResetTrackingStatesFeedDetailEvent {
}
