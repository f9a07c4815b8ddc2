/*
 * Defines the feed detail presenter, which keeps the cooking-mode flag and follows the activity's
 * resume and pause, and the view that reacts when that flag changes.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface FeedDetailContract {

    interface Presenter {
        void onResume(FeedDetailContract.FeedDetailView view);
        void onPause();
        void activateCookingMode();
        void deactivateCookingMode();
        boolean isCookingModeEnabled();
    }

    interface FeedDetailView {
        void notifyCookingModeChanged();
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TrackingFlag {}
}
