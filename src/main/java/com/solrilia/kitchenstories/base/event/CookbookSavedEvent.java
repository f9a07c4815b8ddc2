/*
 * Carries a saved Cookbook. The nested failure event adds a free-text error string next to the
 * message id it passes to ErrorEvent.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public class CookbookSavedEvent {

    public final Cookbook mCookbook;

    public CookbookSavedEvent(final Cookbook cookbook) {
        mCookbook = cookbook;
    }

    public static class FailedCookbookSaveEvent extends ErrorEvent {

        public final String mErrorString;

        public FailedCookbookSaveEvent(final int msgId, final String errorString) {
            super(msgId);
            mErrorString = errorString;
        }

    }
}
