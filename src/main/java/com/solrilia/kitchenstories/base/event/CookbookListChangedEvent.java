/*
 * Signal with no fields saying the cookbook list changed. Its error variant passes -1 and the
 * message id to ErrorEvent's two-int constructor.
 */
package com.solrilia.kitchenstories.base.event;

public class CookbookListChangedEvent {

    public CookbookListChangedEvent() {

    }

    public static class CookbookListChangedErrorEvent extends ErrorEvent {
        public CookbookListChangedErrorEvent(final int msgId) {
            super(-1, msgId);
        }
    }

}
