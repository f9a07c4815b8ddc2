/*
 * Reports loaded data for a user, or through the nested error subclass a failed load keyed by user
 * id.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;

public class UserDataLoadedEvent {
    public static class FailedUserDataLoadedEvent extends ErrorEvent {
        private final String mUserId;

        public FailedUserDataLoadedEvent(String userId) {
            super(R.string.error_message_load_user_data);
            mUserId = userId;
        }

        /**
         * Uses String.equals on the stored id, so a null argument yields false.
         */
        public boolean isForUser(@Nullable String userid) {
            return mUserId.equals(userid);
        }
    }

    public final KSUser mUserData;

    public UserDataLoadedEvent(@NonNull KSUser userData) {
        mUserData = userData;
    }
}
