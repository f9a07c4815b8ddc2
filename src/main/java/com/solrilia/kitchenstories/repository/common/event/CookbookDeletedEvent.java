/*
 * Event carrying the id of a deleted cookbook. Its nested error event passes only a message
 * resource to ErrorEvent when a delete fails.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class CookbookDeletedEvent {

    public final String mCookbookId;

    public CookbookDeletedEvent(String cookbookId) {
        this.mCookbookId = cookbookId;
    }

    public static class FailedCookbookDeleteEvent extends ErrorEvent {

        public FailedCookbookDeleteEvent(int messageResource) {
            super(messageResource);
        }
    }
}
