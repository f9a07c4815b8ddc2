/*
 * Builds UgcLegalInfoPresenter instances from providers of its two dependencies. create only wraps
 * the providers. get asks each provider for a value on every call and passes both to newInstance,
 * so each get yields a new presenter. newInstance lets callers that already hold the dependencies
 * construct one directly.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UgcLegalInfoPresenter_Factory implements Factory<UgcLegalInfoPresenter> {
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<TrackingApi> trackingProvider;

    public UgcLegalInfoPresenter_Factory(Provider<KitchenPreferencesApi> preferencesProvider,
            Provider<TrackingApi> trackingProvider) {
        this.preferencesProvider = preferencesProvider;
        this.trackingProvider = trackingProvider;
    }

    public static UgcLegalInfoPresenter_Factory create(Provider<KitchenPreferencesApi> preferencesProvider,
            Provider<TrackingApi> trackingProvider) {
        return new UgcLegalInfoPresenter_Factory(preferencesProvider, trackingProvider);
    }

    public static UgcLegalInfoPresenter newInstance(KitchenPreferencesApi preferences, TrackingApi tracking) {
        return new UgcLegalInfoPresenter(preferences, tracking);
    }

    /**
     * Nothing is cached here: two calls give two separate presenters.
     */
    @Override
    public UgcLegalInfoPresenter get() {
        return newInstance(preferencesProvider.get(), trackingProvider.get());
    }
}
