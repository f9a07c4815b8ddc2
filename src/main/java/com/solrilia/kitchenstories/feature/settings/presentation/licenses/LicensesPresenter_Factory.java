/*
 * Dagger factory that builds a new LicensesPresenter on each get() call, taking a tracking
 * instance from its provider at that moment. newInstance builds one directly from an instance.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.licenses;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicensesPresenter_Factory implements Factory<LicensesPresenter> {
    private final Provider<TrackingApi> trackingProvider;

    public LicensesPresenter_Factory(Provider<TrackingApi> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    @Override
    public LicensesPresenter get() {
        return newInstance(this.trackingProvider.get());
    }

    public static final LicensesPresenter_Factory create(Provider<TrackingApi> trackingProvider) {
        return new LicensesPresenter_Factory(trackingProvider);
    }

    public static final LicensesPresenter newInstance(TrackingApi tracking) {
        return new LicensesPresenter(tracking);
    }
}
