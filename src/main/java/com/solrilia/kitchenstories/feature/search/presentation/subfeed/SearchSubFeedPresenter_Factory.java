/*
 * Dagger factory that builds a SearchSubFeedPresenter from five providers: navigator, subscription
 * repository, resource provider, preferences and tracking. A factory instance keeps the providers
 * and resolves them on every get call. The static newInstance takes dependencies that are already
 * resolved. The order here is navigator first and differs from the overview factory, so arguments
 * must follow this presenter's own constructor order.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchSubFeedPresenter_Factory implements Factory<SearchSubFeedPresenter> {
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Parameters map by position: provider is the navigator, provider2 the subscription
     * repository, provider3 resources, provider4 preferences and provider5 tracking.
     */
    public SearchSubFeedPresenter_Factory(Provider<NavigatorMethods> provider, Provider<SubscriptionRepositoryApi> provider2, Provider<ResourceProviderApi> provider3, Provider<KitchenPreferencesApi> provider4, Provider<TrackingApi> provider5) {
        this.navigatorProvider = provider;
        this.subscriptionRepositoryProvider = provider2;
        this.resourceProviderProvider = provider3;
        this.preferencesProvider = provider4;
        this.trackingProvider = provider5;
    }

    @Override
    public SearchSubFeedPresenter get() {
        // Every call fetches each dependency afresh and constructs a new presenter, so nothing is
        // cached here.
        return new SearchSubFeedPresenter(this.navigatorProvider.get(), this.subscriptionRepositoryProvider.get(), this.resourceProviderProvider.get(), this.preferencesProvider.get(), this.trackingProvider.get());
    }

    public static SearchSubFeedPresenter_Factory create(Provider<NavigatorMethods> provider, Provider<SubscriptionRepositoryApi> provider2, Provider<ResourceProviderApi> provider3, Provider<KitchenPreferencesApi> provider4, Provider<TrackingApi> provider5) {
        return new SearchSubFeedPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Direct construction without providers, in the same argument order as get.
     */
    public static SearchSubFeedPresenter newInstance(NavigatorMethods navigatorMethods, SubscriptionRepositoryApi subscriptionRepositoryApi, ResourceProviderApi resourceProviderApi, KitchenPreferencesApi kitchenPreferencesApi, TrackingApi trackingApi) {
        return new SearchSubFeedPresenter(navigatorMethods, subscriptionRepositoryApi, resourceProviderApi, kitchenPreferencesApi, trackingApi);
    }
}
