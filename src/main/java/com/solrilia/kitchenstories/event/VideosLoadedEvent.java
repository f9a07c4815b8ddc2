/*
 * Represents a failed video load as an ErrorEvent subclass with a string resource id and an error
 * code, plus a factory for the standard load failure.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.R;

public class VideosLoadedEvent {

    public static class VideosLoadedErrorEvent extends ErrorEvent {

        public static VideosLoadedErrorEvent errorLoadingVideos() {
            return new VideosLoadedErrorEvent(R.string.technical_not_set, 42);
        }

        public VideosLoadedErrorEvent(@StringRes int errorMsgResId, int errorCode) {
            super(errorMsgResId, errorCode);
        }
    }
}
