/*
 * Builds SortListPresenter instances for Dagger from two providers, one for the navigator and one
 * for tracking. The get method resolves both providers and passes their values to the presenter
 * constructor through newInstance. The static newInstance method lets callers build a presenter
 * from values they already hold, without going through any provider.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.sort;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SortListPresenter_Factory implements Factory<SortListPresenter> {
    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    /**
     * The constructor only stores the providers; nothing is resolved until get is called.
     */
    public SortListPresenter_Factory(Provider<NavigatorMethods> navigatorProvider,
            Provider<TrackingApi> trackingProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * This static helper does the same as the constructor and is useful for wiring the factory by
     * method reference.
     */
    public static SortListPresenter_Factory create(Provider<NavigatorMethods> navigatorProvider,
            Provider<TrackingApi> trackingProvider) {
        return new SortListPresenter_Factory(navigatorProvider, trackingProvider);
    }

    /**
     * The arguments go straight to the constructor in the order navigator, then tracking.
     */
    public static SortListPresenter newInstance(NavigatorMethods navigator, TrackingApi tracking) {
        return new SortListPresenter(navigator, tracking);
    }

    @Override
    public SortListPresenter get() {
        // Each call resolves both providers again and creates a new SortListPresenter. Whether the
        // dependencies are shared between presenters depends on the scoping of the providers.
        return newInstance(navigatorProvider.get(), trackingProvider.get());
    }
}
