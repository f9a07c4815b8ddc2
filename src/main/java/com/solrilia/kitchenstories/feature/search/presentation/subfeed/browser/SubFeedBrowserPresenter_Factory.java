/*
 * Dagger factory that builds a SubFeedBrowserPresenter from four providers: subscription
 * repository, resource provider, navigator and tracking. Unlike the other search presenters, it
 * needs no preferences. A factory instance resolves all four providers on every get call. The
 * static newInstance accepts dependencies that are already resolved, in the same order.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubFeedBrowserPresenter_Factory implements Factory<SubFeedBrowserPresenter> {
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Parameters map by position: provider is the subscription repository, provider2 resources,
     * provider3 the navigator and provider4 tracking.
     */
    public SubFeedBrowserPresenter_Factory(Provider<SubscriptionRepositoryApi> provider, Provider<ResourceProviderApi> provider2, Provider<NavigatorMethods> provider3, Provider<TrackingApi> provider4) {
        this.subscriptionRepositoryProvider = provider;
        this.resourceProviderProvider = provider2;
        this.navigatorProvider = provider3;
        this.trackingProvider = provider4;
    }

    @Override
    public SubFeedBrowserPresenter get() {
        // Every call resolves the four providers and returns a new presenter.
        return new SubFeedBrowserPresenter(this.subscriptionRepositoryProvider.get(), this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    public static SubFeedBrowserPresenter_Factory create(Provider<SubscriptionRepositoryApi> provider, Provider<ResourceProviderApi> provider2, Provider<NavigatorMethods> provider3, Provider<TrackingApi> provider4) {
        return new SubFeedBrowserPresenter_Factory(provider, provider2, provider3, provider4);
    }

    public static SubFeedBrowserPresenter newInstance(SubscriptionRepositoryApi subscriptionRepositoryApi, ResourceProviderApi resourceProviderApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new SubFeedBrowserPresenter(subscriptionRepositoryApi, resourceProviderApi, navigatorMethods, trackingApi);
    }
}
