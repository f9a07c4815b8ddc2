package com.solrilia.kitchenstories.feature.profile.presentation.main;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a ProfilePresenter from its five providers. Each get() asks every provider again and
 * returns a new presenter.
 */
public final class ProfilePresenter_Factory implements eq0<ProfilePresenter> {
    private final ch2<UserRepositoryApi> userRepositoryProvider;
    private final ch2<UserCookbookRepositoryApi> userCookbookRepositoryProvider;
    private final ch2<ResourceProviderApi> resourceProviderProvider;
    private final ch2<NavigatorMethods> navigatorProvider;
    private final ch2<TrackingApi> trackingProvider;

    public ProfilePresenter_Factory(ch2<UserRepositoryApi> userRepositoryProvider, ch2<UserCookbookRepositoryApi> userCookbookRepositoryProvider, ch2<ResourceProviderApi> resourceProviderProvider, ch2<com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userCookbookRepositoryProvider = userCookbookRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * create wraps the providers, and newInstance builds a presenter straight from ready
     * dependencies.
     */
    public static ProfilePresenter_Factory create(ch2<UserRepositoryApi> userRepositoryProvider, ch2<UserCookbookRepositoryApi> userCookbookRepositoryProvider, ch2<ResourceProviderApi> resourceProviderProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
        return new ProfilePresenter_Factory(userRepositoryProvider, userCookbookRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
    }

    public static ProfilePresenter newInstance(UserRepositoryApi userRepository, UserCookbookRepositoryApi userCookbookRepository, ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
        return new ProfilePresenter(userRepository, userCookbookRepository, resourceProvider, navigator, tracking);
    }

    @Override
    public ProfilePresenter get() {
        // Provider order must match the constructor's parameter order.
        return newInstance(userRepositoryProvider.get(), userCookbookRepositoryProvider.get(), resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
