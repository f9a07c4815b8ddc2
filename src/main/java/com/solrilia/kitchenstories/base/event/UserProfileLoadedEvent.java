/*
 * Empty marker classes signalling that a user profile loaded or failed to load.
 */
package com.solrilia.kitchenstories.base.event;

public class UserProfileLoadedEvent {
    public static class FailedUserProfileLoadedEvent {
    }
}
