/*
 * Marker event with no fields. Its nested error event calls the two-argument ErrorEvent
 * constructor with -1 before the message resource.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class CookbookListChangedEvent {

    public static class CookbookListChangedErrorEvent extends ErrorEvent {

        public CookbookListChangedErrorEvent(int messageRes) {
            super(-1, messageRes);
        }
    }
}
