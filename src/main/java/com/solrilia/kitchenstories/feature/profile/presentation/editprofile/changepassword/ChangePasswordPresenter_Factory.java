/*
 * Dagger factory for the change-password presenter, holding providers for the user repository and
 * tracking. Each get() call asks both providers for a value and passes them to newInstance, so
 * every call yields a new presenter.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword;

import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;

    public ChangePasswordPresenter_Factory(
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override public ChangePasswordPresenter get() {
        return newInstance(userRepositoryProvider.get(), trackingProvider.get());
    }

    public static ChangePasswordPresenter_Factory create(
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<TrackingApi> trackingProvider) {
        return new ChangePasswordPresenter_Factory(userRepositoryProvider, trackingProvider);
    }

    /**
     * Builds a presenter from values already at hand, without going through the providers.
     */
    public static ChangePasswordPresenter newInstance(UserRepositoryApi userRepository,
            TrackingApi tracking) {
        return new ChangePasswordPresenter(userRepository, tracking);
    }
}
