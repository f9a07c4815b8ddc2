package com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() reads both providers and builds a new presenter, so no instance is shared between
 * calls.
 */
public final class UgcLegalInfoPresenter_Factory implements eq0<UgcLegalInfoPresenter> {
    private final ch2<KitchenPreferencesApi> preferencesProvider;
    private final ch2<TrackingApi> trackingProvider;

    public UgcLegalInfoPresenter_Factory(ch2<KitchenPreferencesApi> preferencesProvider,
            ch2<TrackingApi> trackingProvider) {
        this.preferencesProvider = preferencesProvider;
        this.trackingProvider = trackingProvider;
    }

    public static UgcLegalInfoPresenter_Factory create(ch2<KitchenPreferencesApi> preferencesProvider,
            ch2<TrackingApi> trackingProvider) {
        return new UgcLegalInfoPresenter_Factory(preferencesProvider, trackingProvider);
    }

    /**
     * Builds the presenter straight from the given dependencies, without the providers.
     */
    public static UgcLegalInfoPresenter newInstance(KitchenPreferencesApi preferences, TrackingApi tracking) {
        return new UgcLegalInfoPresenter(preferences, tracking);
    }

    @Override
    public UgcLegalInfoPresenter get() {
        return newInstance(preferencesProvider.get(), trackingProvider.get());
    }
}
