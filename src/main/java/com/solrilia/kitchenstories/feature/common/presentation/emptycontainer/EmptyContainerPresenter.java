/*
 * Presenter for the empty-container screen. It adds no behaviour of its own and only gives
 * BasePresenter the injected TrackingApi through getTrackingApi.
 */
package com.solrilia.kitchenstories.feature.common.presentation.emptycontainer;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyContainerPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final TrackingApi tracking;

    public EmptyContainerPresenter(TrackingApi tracking) {
        // A null tracking argument fails here with an exception, not later at first use.
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.tracking = tracking;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }
}
