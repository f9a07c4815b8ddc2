/*
 * Dagger factory that builds BottomNavigationPresenter from four providers, one per constructor
 * dependency. create only stores the providers without resolving them. get() asks each provider
 * for a value at call time and passes them to newInstance, so every call constructs a new
 * presenter. newInstance can also be called directly when the dependencies are already at hand.
 */
package com.solrilia.kitchenstories.presentation.bottomnav;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BottomNavigationPresenter_Factory implements Factory<BottomNavigationPresenter> {
    /**
     * Each provider stays unresolved until get() is called.
     */
    private final Provider<KitchenPreferencesApi> preferencesProvider;

    private final Provider<UserRepositoryApi> userRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public BottomNavigationPresenter_Factory(Provider<KitchenPreferencesApi> preferencesProvider,
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static BottomNavigationPresenter_Factory create(
            Provider<KitchenPreferencesApi> preferencesProvider,
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new BottomNavigationPresenter_Factory(preferencesProvider, userRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds the presenter from ready values, with no providers involved. The argument order must
     * match the presenter constructor: preferences, user repository, navigator, tracking.
     */
    public static BottomNavigationPresenter newInstance(KitchenPreferencesApi preferences,
            UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
        return new BottomNavigationPresenter(preferences, userRepository, navigator, tracking);
    }

    /**
     * Resolves the providers in constructor order on every call. Whether the resolved dependencies
     * are shared between presenters depends on how each provider is bound.
     */
    @Override
    public BottomNavigationPresenter get() {
        return newInstance(preferencesProvider.get(), userRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
