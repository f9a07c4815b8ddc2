/*
 * Names the id of a deleted cookbook. The nested error variant carries only the message id for a
 * failed delete.
 */
package com.solrilia.kitchenstories.base.event;

public class CookbookDeletedEvent {

    public final String mCookbookId;

    public CookbookDeletedEvent(final String cookbookId) {
        mCookbookId = cookbookId;
    }

    public static class FailedCookbookDeleteEvent extends ErrorEvent {

        public FailedCookbookDeleteEvent(final int msgId) {
            super(msgId);
        }

    }
}
