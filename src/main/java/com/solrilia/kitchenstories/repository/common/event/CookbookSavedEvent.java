/*
 * Event carrying a saved Cookbook. The nested failure event adds an error string beside the
 * message resource it passes to ErrorEvent.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public class CookbookSavedEvent {

    public final Cookbook mCookbook;

    public CookbookSavedEvent(Cookbook cookbook) {
        mCookbook = cookbook;
    }

    public static class FailedCookbookSaveEvent extends ErrorEvent {

        /**
         * Free-form error text kept alongside the resource id; it is stored as given, with no null
         * check.
         */
        public final String mErrorString;

        public FailedCookbookSaveEvent(int messageRes, String errorString) {
            super(messageRes);
            this.mErrorString = errorString;
        }
    }
}
