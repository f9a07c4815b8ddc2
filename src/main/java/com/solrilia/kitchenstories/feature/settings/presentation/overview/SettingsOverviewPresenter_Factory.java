/*
 * Dagger factory that creates a new SettingsOverviewPresenter on each get() call. It stores one
 * provider for each of the presenter's seven dependencies and resolves all of them inside that
 * call, so each presenter gets whatever instances the providers return at that moment. The static
 * create method builds the factory. newInstance skips the providers and builds a presenter from
 * objects that are already resolved.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.overview;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsOverviewPresenter_Factory implements Factory<SettingsOverviewPresenter> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * argument order in get(), create and newInstance has to match the presenter constructor.
     */
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<ShareManagerApi> shareManagerProvider;
    private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;
    private final Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider;
    private final Provider<UserRepositoryApi> userRepositoryProvider;

    /**
     * Parameter order is user, subscription, HomeConnect, share manager, resource provider,
     * navigator, tracking. All seven types differ, so passing two of them in swapped positions
     * does not compile.
     */
    public SettingsOverviewPresenter_Factory(Provider<UserRepositoryApi> userRepositoryProvider, Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider, Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider, Provider<ShareManagerApi> shareManagerProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.homeConnectRepositoryProvider = homeConnectRepositoryProvider;
        this.shareManagerProvider = shareManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public SettingsOverviewPresenter get() {
        // Each provider is called once per presenter, in constructor order. If any provider
        // throws, the whole build is aborted and no presenter is returned.
        return newInstance(this.userRepositoryProvider.get(), this.subscriptionRepositoryProvider.get(), this.homeConnectRepositoryProvider.get(), this.shareManagerProvider.get(), this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    public static final SettingsOverviewPresenter_Factory create(Provider<UserRepositoryApi> userRepositoryProvider, Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider, Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider, Provider<ShareManagerApi> shareManagerProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new SettingsOverviewPresenter_Factory(userRepositoryProvider, subscriptionRepositoryProvider, homeConnectRepositoryProvider, shareManagerProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Each argument is an already resolved instance. All seven are passed unchanged, and in the
     * same order, to the presenter constructor.
     */
    public static final SettingsOverviewPresenter newInstance(UserRepositoryApi userRepositoryProvider, SubscriptionRepositoryApi subscriptionRepositoryProvider, HomeConnectRepositoryApi homeConnectRepositoryProvider, ShareManagerApi shareManagerProvider, ResourceProviderApi resourceProviderProvider, NavigatorMethods navigatorProvider, TrackingApi trackingProvider) {
        return new SettingsOverviewPresenter(userRepositoryProvider, subscriptionRepositoryProvider, homeConnectRepositoryProvider, shareManagerProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
    }
}
