package com.solrilia.kitchenstories.event;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class UsersCookbooksLoadedEvent {

    public final List<UnifiedCookbook> cookbookList;

    public final KSUser mUser;

    public UsersCookbooksLoadedEvent(final KSUser user, final List<UnifiedCookbook> cookbookList) {
        mUser = user;
        this.cookbookList = cookbookList;
    }

    /**
     * Matches users by object id, not by reference; a null user gives false. mUser must be
     * non-null or this throws.
     */
    public boolean isForUser(@Nullable final KSUser user) {
        return user != null && mUser.getObjectId().equals(user.getObjectId());
    }

    public static class FailedUserCookbooksLoadedEvent extends ErrorEvent {

        public final KSUser mUser;

        public FailedUserCookbooksLoadedEvent(final KSUser user) {
            super(R.string.error_message_load_users_cookbooks);

            mUser = user;
        }

        /**
         * Same object-id match as the outer event's isForUser, with the same null handling.
         */
        public boolean isForUser(@Nullable final KSUser user) {
            return user != null && mUser.getObjectId().equals(user.getObjectId());
        }
    }
}
