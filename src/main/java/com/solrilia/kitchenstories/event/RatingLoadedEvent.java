/*
 * Carries the rating loaded for one feed item by id. Its failure event holds a message id and a
 * raw error string.
 */
package com.solrilia.kitchenstories.event;

public class RatingLoadedEvent {

    public final String mFeedItemid;
    public final float mRating;

    public RatingLoadedEvent(String feedItemId, float rating) {
        mFeedItemid = feedItemId;
        mRating = rating;
    }

    public static class FailedDownloadRatingEvent extends ErrorEvent {

        public final String mErrorString;

        public FailedDownloadRatingEvent(int msgId, String errorString) {
            super(msgId);
            mErrorString = errorString;
        }
    }
}
