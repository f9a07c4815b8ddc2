/*
 * Reports an uploaded rating: an int type, the feed item id and the float rating, with a message
 * id passed up to MessageEvent. The failure variant adds an error string next to its message id.
 */
package com.solrilia.kitchenstories.base.event;

public class RatingUploadedEvent extends MessageEvent{

    public final int mType;
    public final String mFeedItemid;
    public final float mRating;

    public RatingUploadedEvent(final int type, final String feedItemId, final float rating, final int msgId) {
        super(msgId);
        mType = type;
        mFeedItemid = feedItemId;
        mRating = rating;
    }

    public static class FailedUploadRatingEvent extends ErrorEvent {

        public final String mErrorString;

        public FailedUploadRatingEvent(final int msgId, final String errorString) {
            super(msgId);
            mErrorString = errorString;
        }

    }

}
