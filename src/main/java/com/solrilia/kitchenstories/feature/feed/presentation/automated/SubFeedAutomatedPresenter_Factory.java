/*
 * Dagger factory that builds SubFeedAutomatedPresenter instances from three providers: navigator,
 * preferences and tracking. create only wraps the providers. Each get call asks every provider for
 * its value and passes the values to newInstance, which calls the constructor, so every get call
 * yields a new presenter. newInstance also lets a caller build a presenter directly from
 * dependencies it already has.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.automated;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubFeedAutomatedPresenter_Factory implements Factory<SubFeedAutomatedPresenter> {

    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<TrackingApi> trackingProvider;

    public SubFeedAutomatedPresenter_Factory(Provider<NavigatorMethods> navigatorProvider,
            Provider<KitchenPreferencesApi> preferencesProvider, Provider<TrackingApi> trackingProvider) {
        this.navigatorProvider = navigatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point that wraps the three providers without asking any of them for a value
     * yet.
     */
    public static SubFeedAutomatedPresenter_Factory create(Provider<NavigatorMethods> navigatorProvider,
            Provider<KitchenPreferencesApi> preferencesProvider, Provider<TrackingApi> trackingProvider) {
        return new SubFeedAutomatedPresenter_Factory(navigatorProvider, preferencesProvider, trackingProvider);
    }

    public static SubFeedAutomatedPresenter newInstance(NavigatorMethods navigator, KitchenPreferencesApi preferences,
            TrackingApi tracking) {
        return new SubFeedAutomatedPresenter(navigator, preferences, tracking);
    }

    @Override
    public SubFeedAutomatedPresenter get() {
        // Provider values are passed in constructor order: navigator, then preferences, then
        // tracking.
        return newInstance(navigatorProvider.get(), preferencesProvider.get(), trackingProvider.get());
    }
}
