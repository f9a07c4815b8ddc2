/*
 * Names the deleted cookbook by id; the nested event reports a failed delete with a message id.
 */
package com.solrilia.kitchenstories.event;

public class CookbookDeletedEvent {

    public final String mCookbookId;

    public CookbookDeletedEvent(String mCookbookId) {
        this.mCookbookId = mCookbookId;
    }

    public static class FailedCookbookDeleteEvent extends ErrorEvent {

        public FailedCookbookDeleteEvent(int msgId) {
            super(msgId);
        }
    }
}
