/*
 * Extends MessageEvent, handing messageId to the parent, and carries the new User together with a
 * picture-deleted flag. The two-argument constructor sets that flag to false. The nested failure
 * class extends ErrorEvent with a message id plus a free-form error string.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.User;

public class UserProfileChangedEvent extends MessageEvent {
    public final User mNewUser;

    public final boolean mProfilePictureDeleted;

    public UserProfileChangedEvent(User newUser, int messageId) {
        super(messageId);
        mNewUser = newUser;
        mProfilePictureDeleted = false;
    }

    public UserProfileChangedEvent(User newUser, int messageId, boolean profilePictureDeleted) {
        super(messageId);
        mNewUser = newUser;
        mProfilePictureDeleted = profilePictureDeleted;
    }

    public static class FailedUserProfileChangedEvent extends ErrorEvent {
        public final String mErrorString;

        public FailedUserProfileChangedEvent(int msgId, String errorString) {
            super(msgId);
            mErrorString = errorString;
        }
    }
}
