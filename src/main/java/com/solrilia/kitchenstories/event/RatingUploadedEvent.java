/*
 * Reports an uploaded rating: its type code, the feed item id and the rating value. It passes
 * msgId on to MessageEvent; the failure event holds a message id and a raw error string.
 */
package com.solrilia.kitchenstories.event;

public class RatingUploadedEvent extends MessageEvent {

    public final String mFeedItemid;
    public final float mRating;
    public final int mType;

    public RatingUploadedEvent(int type, String feedItemId, float rating, int msgId) {
        super(msgId);
        mType = type;
        mFeedItemid = feedItemId;
        mRating = rating;
    }

    public static class FailedUploadRatingEvent extends ErrorEvent {

        public final String mErrorString;

        public FailedUploadRatingEvent(int msgId, String errorString) {
            super(msgId);
            mErrorString = errorString;
        }
    }
}
