package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;

/**
 * Carries no data; its nested error event fixes the message to technical_not_set and keeps the
 * error code.
 */
public class CookbookListChangedEvent {

    public static class CookbookListChangedErrorEvent extends ErrorEvent {

        public CookbookListChangedErrorEvent(int errorCode) {
            super(R.string.technical_not_set, errorCode);
        }
    }
}
