package com.solrilia.kitchenstories.feature.filter.presentation.sort;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Builds a SortListPresenter from navigator and tracking providers, resolved on each get().
 */
public final class SortListPresenter_Factory implements InstanceFactory<SortListPresenter> {
    private final InstanceProvider<NavigatorMethods> navigatorProvider;

    private final InstanceProvider<TrackingApi> trackingProvider;

    /**
     * Stores the providers without calling them; resolution waits until get().
     */
    public SortListPresenter_Factory(InstanceProvider<NavigatorMethods> navigatorProvider,
            InstanceProvider<TrackingApi> trackingProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static SortListPresenter_Factory create(InstanceProvider<NavigatorMethods> navigatorProvider,
            InstanceProvider<TrackingApi> trackingProvider) {
        return new SortListPresenter_Factory(navigatorProvider, trackingProvider);
    }

    /**
     * Builds a presenter from ready instances without going through providers.
     */
    public static SortListPresenter newInstance(NavigatorMethods navigator, TrackingApi tracking) {
        return new SortListPresenter(navigator, tracking);
    }

    /**
     * Returns a new presenter per call. The navigator is resolved before tracking.
     */
    @Override
    public SortListPresenter get() {
        return newInstance(navigatorProvider.get(), trackingProvider.get());
    }
}
