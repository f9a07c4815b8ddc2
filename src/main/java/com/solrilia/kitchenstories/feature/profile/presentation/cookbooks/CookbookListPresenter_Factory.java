/*
 * Dagger factory that builds CookbookListPresenter from four providers. Each get() reads one value
 * from every provider and passes them to newInstance, which calls the constructor, so every call
 * yields a new presenter. Whether the dependencies themselves are shared depends on how the
 * providers are scoped. create and newInstance are static entry points for building the factory or
 * a presenter directly.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.cookbooks;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CookbookListPresenter_Factory implements Factory<CookbookListPresenter> {
    private final Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider;
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public CookbookListPresenter_Factory(Provider<UserCookbookRepositoryApi> cookbookRepository, Provider<UserRepositoryApi> userRepository, Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
        this.userCookbookRepositoryProvider = cookbookRepository;
        this.userRepositoryProvider = userRepository;
        this.navigatorProvider = navigator;
        this.trackingProvider = tracking;
    }

    public static CookbookListPresenter_Factory create(Provider<UserCookbookRepositoryApi> cookbookRepository, Provider<UserRepositoryApi> userRepository, Provider<NavigatorMethods> navigator, Provider<TrackingApi> tracking) {
        return new CookbookListPresenter_Factory(cookbookRepository, userRepository, navigator, tracking);
    }

    @Override
    public CookbookListPresenter get() {
        // Arguments follow the presenter constructor's order; adding a dependency means changing
        // the fields, both constructors, create, get and newInstance together.
        return newInstance(this.userCookbookRepositoryProvider.get(), this.userRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    /**
     * Skips the providers entirely, for callers that already hold the four dependencies.
     */
    public static CookbookListPresenter newInstance(UserCookbookRepositoryApi cookbookRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
        return new CookbookListPresenter(cookbookRepository, userRepository, navigator, tracking);
    }
}
