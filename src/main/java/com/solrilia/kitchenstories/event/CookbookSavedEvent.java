package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.user.Cookbook;

/**
 * Carries the saved cookbook. The failure event keeps both a message id and a raw error string for
 * the failed save.
 */
public class CookbookSavedEvent {

    public final Cookbook mCookbook;

    public CookbookSavedEvent(Cookbook cookbook) {
        this.mCookbook = cookbook;
    }

    public static class FailedCookbookSaveEvent extends ErrorEvent {

        public final String mErrorString;

        public FailedCookbookSaveEvent(int msgId, String errorString) {
            super(msgId);
            this.mErrorString = errorString;
        }
    }
}
