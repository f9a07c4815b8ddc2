/*
 * Presenter for the licenses screen. It keeps the tracking dependency for its base presenter and
 * supplies the licenses page event when the page is tracked, with no other behavior of its own.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.licenses;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LicensesPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final TrackingApi tracking;

    public LicensesPresenter(TrackingApi tracking) {
        // A null tracker fails here with the Kotlin null-check exception, so the final field never
        // holds null.
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.tracking = tracking;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns at once without suspending.
        return TrackEvent.Companion.licensesPage();
    }
}
