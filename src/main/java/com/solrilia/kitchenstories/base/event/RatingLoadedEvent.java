/*
 * Carries the rating loaded for one feed item id as a float. The failure variant stores a
 * free-text error string alongside the message id.
 */
package com.solrilia.kitchenstories.base.event;

public class RatingLoadedEvent {

    public final String mFeedItemid;
    public final float mRating;

    public RatingLoadedEvent(final String feedItemId, final float rating) {
        mFeedItemid = feedItemId;
        mRating = rating;
    }

    public static class FailedDownloadRatingEvent extends ErrorEvent {

        public final String mErrorString;

        public FailedDownloadRatingEvent(final int msgId, final String errorString) {
            super(msgId);
            mErrorString = errorString;
        }

    }

}
