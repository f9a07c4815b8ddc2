/*
 * Marker events for a changed user profile and for a failed change, both passing 0 to their parent
 * constructors.
 */
package com.solrilia.kitchenstories.base.event;

public class UserProfileChangedEvent extends MessageEvent {
    protected UserProfileChangedEvent() {
        super(0);
    }

    public static class FailedUserProfileChangedEvent extends ErrorEvent {
        protected FailedUserProfileChangedEvent() {
            super(0);
        }
    }

}
