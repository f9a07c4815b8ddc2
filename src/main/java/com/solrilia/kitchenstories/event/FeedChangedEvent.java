/*
 * Signals that the feed changed and whether the change concerns the first page; the nested error
 * event covers failed page loads.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.R;

public class FeedChangedEvent {

    public static class FeedChangedErrorEvent extends ErrorEvent {

        /**
         * Both factories pass the same string resource and differ only in the error code handed to
         * ErrorEvent, so a receiver tells first-page from next-page failures by that code.
         */
        public static FeedChangedErrorEvent errorLoadingFirstPage() {
            return new FeedChangedErrorEvent(R.string.technical_not_set, 42);
        }

        public static FeedChangedErrorEvent errorLoadingNextPage() {
            return new FeedChangedErrorEvent(R.string.technical_not_set, 43);
        }

        public FeedChangedErrorEvent(@StringRes int msgId, int errorCode) {
            super(msgId, errorCode);
        }
    }

    public final boolean mIsFirstPage;

    public FeedChangedEvent(boolean isFirstPage) {
        mIsFirstPage = isFirstPage;
    }
}
