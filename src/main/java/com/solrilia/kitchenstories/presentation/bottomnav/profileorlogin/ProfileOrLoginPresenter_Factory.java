package com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger factory for ProfileOrLoginPresenter with one provider per constructor dependency. create
 * only stores the providers. get() resolves all three at call time and builds a new presenter
 * through newInstance.
 */
public final class ProfileOrLoginPresenter_Factory implements Factory<ProfileOrLoginPresenter> {
    private final Provider<UserRepositoryApi> userRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public ProfileOrLoginPresenter_Factory(Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static ProfileOrLoginPresenter_Factory create(
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new ProfileOrLoginPresenter_Factory(userRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds the presenter from ready values, with no providers involved. The argument order must
     * match the constructor: user repository, navigator, tracking.
     */
    public static ProfileOrLoginPresenter newInstance(UserRepositoryApi userRepository,
            NavigatorMethods navigator, TrackingApi tracking) {
        return new ProfileOrLoginPresenter(userRepository, navigator, tracking);
    }

    /**
     * A new presenter is constructed on every call. Whether its dependencies are shared depends on
     * how each provider is bound.
     */
    @Override
    public ProfileOrLoginPresenter get() {
        return newInstance(userRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
