/*
 * Builds SurveyDietPresenter for dependency injection: get() fetches a TrackingApi from the
 * provider each time and returns a fresh presenter, and newInstance does the same from a
 * TrackingApi already in hand.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.diet;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyDietPresenter_Factory implements Factory<SurveyDietPresenter> {

    private final Provider<TrackingApi> trackingProvider;

    public SurveyDietPresenter_Factory(Provider<TrackingApi> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    public static SurveyDietPresenter_Factory create(Provider<TrackingApi> trackingProvider) {
        return new SurveyDietPresenter_Factory(trackingProvider);
    }

    public static SurveyDietPresenter newInstance(TrackingApi api) {
        return new SurveyDietPresenter(api);
    }

    @Override
    public SurveyDietPresenter get() {
        return newInstance(this.trackingProvider.get());
    }
}
