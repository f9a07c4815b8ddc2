/*
 * Dagger factory for EmptyContainerPresenter. get asks the TrackingApi provider for a value on
 * each call and builds a fresh presenter from it, while newInstance builds one directly from a
 * TrackingApi the caller already holds.
 */
package com.solrilia.kitchenstories.feature.common.presentation.emptycontainer;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EmptyContainerPresenter_Factory implements Factory<EmptyContainerPresenter> {
    private final Provider<TrackingApi> trackingProvider;

    public EmptyContainerPresenter_Factory(Provider<TrackingApi> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    public static EmptyContainerPresenter_Factory create(Provider<TrackingApi> trackingProvider) {
        return new EmptyContainerPresenter_Factory(trackingProvider);
    }

    public static EmptyContainerPresenter newInstance(TrackingApi trackingApi) {
        return new EmptyContainerPresenter(trackingApi);
    }

    @Override
    public EmptyContainerPresenter get() {
        // Each call returns a new presenter; no instance is cached here.
        return newInstance(this.trackingProvider.get());
    }
}
