/*
 * Presenter for the in-app browser that reports page and close tracking events through the
 * injected TrackingApi. The browserInitialized flag links two calls: initializeBrowser arms it,
 * and trackBrowserClosed sends an event only while it is armed, then disarms it.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.RecipeManagerTrackEvent;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class InAppBrowserPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private boolean browserInitialized;
    private final TrackingApi tracking;

    public InAppBrowserPresenter(TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.tracking = tracking;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    @Override
    public void initializeBrowser() {
        this.browserInitialized = true;
    }

    @Override
    public void trackBrowserClosed() {
        // A close without a preceding initializeBrowser, or a second close in a row, tracks
        // nothing, so each initialization yields at most one event.
        if (this.browserInitialized) {
            this.browserInitialized = false;
            getTrackingApi().track(RecipeManagerTrackEvent.INSTANCE.searchStartTyping());
        }
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the event directly without suspending, so the continuation is never used.
        return RecipeManagerTrackEvent.INSTANCE.browserPage();
    }
}
