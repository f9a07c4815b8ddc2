/*
 * Carries one User. The nested failure class has no fields, so subscribers can tell that it
 * happened only from its type.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.User;

public class UserProfileLoadedEvent {
    public final User mUser;

    public UserProfileLoadedEvent(User user) {
        mUser = user;
    }

    public static class FailedUserProfileLoadedEvent {
        public FailedUserProfileLoadedEvent() {
            // nothing to do here
        }

    }
}
