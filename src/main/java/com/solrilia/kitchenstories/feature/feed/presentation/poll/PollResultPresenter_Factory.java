/*
 * Builds PollResultPresenter instances for Dagger from five providers, one per constructor
 * argument. get asks every provider for a value on each call and passes them through newInstance,
 * so each call yields a new presenter. create only wraps the providers and builds nothing yet.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.poll;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PollResultPresenter_Factory implements Factory<PollResultPresenter> {
    private final Provider<FeedRepositoryApi> feedRepositoryProvider;
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * The providers are positional: provider to provider5 must come in the order feed repository,
     * user repository, preferences, navigator, tracking, matching the presenter's constructor.
     */
    public PollResultPresenter_Factory(Provider<FeedRepositoryApi> provider, Provider<UserRepositoryApi> provider2,
                                       Provider<KitchenPreferencesApi> provider3,
                                       Provider<NavigatorMethods> provider4, Provider<TrackingApi> provider5) {
        this.feedRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
        this.preferencesProvider = provider3;
        this.navigatorProvider = provider4;
        this.trackingProvider = provider5;
    }

    /**
     * Providers are read only here, not when the factory is built; a null from any of them fails
     * in the presenter's constructor null checks with a NullPointerException.
     */
    @Override
    public PollResultPresenter get() {
        return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }

    public static PollResultPresenter_Factory create(Provider<FeedRepositoryApi> feedRepositoryProvider,
                                                     Provider<UserRepositoryApi> userRepositoryProvider,
                                                     Provider<KitchenPreferencesApi> preferencesProvider,
                                                     Provider<NavigatorMethods> navigatorProvider,
                                                     Provider<TrackingApi> trackingProvider) {
        return new PollResultPresenter_Factory(feedRepositoryProvider, userRepositoryProvider, preferencesProvider, navigatorProvider, trackingProvider);
    }


    /**
     * Direct construction without providers, for callers that already hold the dependencies.
     */
    public static PollResultPresenter newInstance(FeedRepositoryApi feedRepository,
                                                  UserRepositoryApi userRepository,
                                                  KitchenPreferencesApi preferences,
                                                  NavigatorMethods navigator, TrackingApi tracking) {
        return new PollResultPresenter(feedRepository, userRepository, preferences, navigator, tracking);
    }
}
