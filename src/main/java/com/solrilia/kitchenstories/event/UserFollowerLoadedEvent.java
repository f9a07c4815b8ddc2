/*
 * Reports a batch of users for a user id and an int type, with two mutable paging flags, or
 * through the nested error subclass a failed load for the same pair. Success and failure events
 * match on that same pair, so a receiver can test both with one type and user id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class UserFollowerLoadedEvent {

    public final List<KSUser> mFollower;
    public int mType;
    private final String mUserId;
    public boolean mIsLoadedCompletely;
    public boolean mShouldAppend;

    public UserFollowerLoadedEvent(List<KSUser> follower, String userId, int type, boolean isLoadedCompletely, boolean shouldAppend) {
        mFollower = follower;
        mUserId = userId;
        mType = type;
        mIsLoadedCompletely = isLoadedCompletely;
        mShouldAppend = shouldAppend;
    }

    /**
     * Both the type and the user id must match; the stored id is read directly, so it must be
     * non-null.
     */
    public boolean isFor(int type, String userId) {
        return mType == type && mUserId.equals(userId);
    }

    public static class FailedUserFollowerLoadedEvent extends ErrorEvent {

        private final String mUserId;
        private int mType;

        public FailedUserFollowerLoadedEvent(String userId, int type) {
            super(R.string.error_loading_follower);
            mUserId = userId;
            mType = type;
        }

        public boolean isFor(int type, String userId) {
            return mType == type && mUserId.equals(userId);
        }
    }

}
