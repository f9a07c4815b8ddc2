/*
 * Builds ProfilePresenter instances for Dagger from five providers, one per constructor
 * dependency. create wraps the providers in a factory, and newInstance calls the constructor
 * directly. get pulls a value from each provider in constructor order and hands them to
 * newInstance, so each get call builds a new presenter.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.main;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    /**
     * The providers themselves are held, not their values, so dependencies are resolved on each
     * get rather than when the factory is built.
     */
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public ProfilePresenter_Factory(Provider<UserRepositoryApi> userRepositoryProvider, Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userCookbookRepositoryProvider = userCookbookRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers without calling
     * them.
     */
    public static ProfilePresenter_Factory create(Provider<UserRepositoryApi> userRepositoryProvider, Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new ProfilePresenter_Factory(userRepositoryProvider, userCookbookRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
    }

    public static ProfilePresenter newInstance(UserRepositoryApi userRepository, UserCookbookRepositoryApi userCookbookRepository, ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
        return new ProfilePresenter(userRepository, userCookbookRepository, resourceProvider, navigator, tracking);
    }

    @Override
    public ProfilePresenter get() {
        // Provider order must match the ProfilePresenter constructor's parameter order. A null
        // from any provider fails the constructor's non-null check.
        return newInstance(userRepositoryProvider.get(), userCookbookRepositoryProvider.get(), resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
