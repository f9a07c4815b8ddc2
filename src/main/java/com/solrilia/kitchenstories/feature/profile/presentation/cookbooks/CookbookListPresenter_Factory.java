package com.solrilia.kitchenstories.feature.profile.presentation.cookbooks;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() builds a new presenter and asks every provider again. Whether dependencies are shared
 * is decided by the providers, not here.
 */
public final class CookbookListPresenter_Factory implements eq0<CookbookListPresenter> {
    private final ch2<UserCookbookRepositoryApi> userCookbookRepositoryProvider;
    private final ch2<UserRepositoryApi> userRepositoryProvider;
    private final ch2<NavigatorMethods> navigatorProvider;
    private final ch2<TrackingApi> trackingProvider;

    public CookbookListPresenter_Factory(ch2<UserCookbookRepositoryApi> cookbookRepository, ch2<UserRepositoryApi> userRepository, ch2<NavigatorMethods> navigator, ch2<TrackingApi> tracking) {
        this.userCookbookRepositoryProvider = cookbookRepository;
        this.userRepositoryProvider = userRepository;
        this.navigatorProvider = navigator;
        this.trackingProvider = tracking;
    }

    public static CookbookListPresenter_Factory create(ch2<UserCookbookRepositoryApi> cookbookRepository, ch2<UserRepositoryApi> userRepository, ch2<NavigatorMethods> navigator, ch2<TrackingApi> tracking) {
        return new CookbookListPresenter_Factory(cookbookRepository, userRepository, navigator, tracking);
    }

    @Override
    public CookbookListPresenter get() {
        // The provider values must be passed in constructor order: cookbook repository, user
        // repository, navigator, tracking.
        return newInstance(this.userCookbookRepositoryProvider.get(), this.userRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    /**
     * Builds a presenter directly from ready instances, without any provider.
     */
    public static CookbookListPresenter newInstance(UserCookbookRepositoryApi cookbookRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
        return new CookbookListPresenter(cookbookRepository, userRepository, navigator, tracking);
    }
}
