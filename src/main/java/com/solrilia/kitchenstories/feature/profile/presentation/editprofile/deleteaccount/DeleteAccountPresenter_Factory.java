/*
 * Dagger factory for the delete-account presenter, holding providers for the user repository,
 * tracking, navigator and resource provider. Each get() call reads all four providers in
 * constructor order and builds a new presenter through newInstance. The static create method wraps
 * a set of providers in a new factory.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;

    public DeleteAccountPresenter_Factory(
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<TrackingApi> trackingProvider,
            Provider<NavigatorMethods> navigatorProvider,
            Provider<ResourceProviderApi> resourceProviderProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.trackingProvider = trackingProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override public DeleteAccountPresenter get() {
        // The providers are queried on every call, so whether a dependency is shared between
        // presenters depends on each provider's own scoping.
        return newInstance(userRepositoryProvider.get(), trackingProvider.get(), navigatorProvider.get(), resourceProviderProvider.get());
    }

    public static DeleteAccountPresenter_Factory create(
            Provider<UserRepositoryApi> userRepositoryProvider,
            Provider<TrackingApi> trackingProvider,
            Provider<NavigatorMethods> navigatorProvider,
            Provider<ResourceProviderApi> resourceProviderProvider) {
        return new DeleteAccountPresenter_Factory(userRepositoryProvider, trackingProvider, navigatorProvider, resourceProviderProvider);
    }

    /**
     * Constructs a presenter directly from ready values. get uses it, and callers can use it to
     * bypass the providers.
     */
    public static DeleteAccountPresenter newInstance(UserRepositoryApi userRepository,
            TrackingApi tracking, NavigatorMethods navigator, ResourceProviderApi resourceProvider) {
        return new DeleteAccountPresenter(userRepository, tracking, navigator, resourceProvider);
    }
}
