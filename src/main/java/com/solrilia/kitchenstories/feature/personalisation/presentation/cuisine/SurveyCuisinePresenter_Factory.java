/*
 * Creates SurveyCuisinePresenter instances for dependency injection. Each get() call pulls a
 * TrackingApi from the stored provider and builds a new presenter, so presenters are not shared
 * between calls.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyCuisinePresenter_Factory implements Factory<SurveyCuisinePresenter> {

    private final Provider<TrackingApi> trackingProvider;

    public SurveyCuisinePresenter_Factory(Provider<TrackingApi> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    public static SurveyCuisinePresenter_Factory create(Provider<TrackingApi> trackingProvider) {
        return new SurveyCuisinePresenter_Factory(trackingProvider);
    }

    /**
     * Static path for building a presenter directly from a TrackingApi already in hand; get() goes
     * through it too.
     */
    public static SurveyCuisinePresenter newInstance(TrackingApi api) {
        return new SurveyCuisinePresenter(api);
    }

    @Override
    public SurveyCuisinePresenter get() {
        return newInstance(this.trackingProvider.get());
    }
}
