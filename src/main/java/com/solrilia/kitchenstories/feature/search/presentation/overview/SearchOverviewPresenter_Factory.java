/*
 * Dagger factory that builds a SearchOverviewPresenter from five providers: subscription
 * repository, resource provider, preferences, navigator and tracking. A factory instance holds the
 * providers and resolves them on every get call. The static newInstance skips providers and takes
 * dependencies that are already resolved. In create, the constructor and newInstance the arguments
 * follow the presenter constructor's order, not the order the fields are declared in.
 */
package com.solrilia.kitchenstories.feature.search.presentation.overview;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchOverviewPresenter_Factory implements Factory<SearchOverviewPresenter> {
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Parameters map by position: provider is the subscription repository, provider2 resources,
     * provider3 preferences, provider4 navigator and provider5 tracking.
     */
    public SearchOverviewPresenter_Factory(Provider<SubscriptionRepositoryApi> provider, Provider<ResourceProviderApi> provider2, Provider<KitchenPreferencesApi> provider3, Provider<NavigatorMethods> provider4, Provider<TrackingApi> provider5) {
        this.subscriptionRepositoryProvider = provider;
        this.resourceProviderProvider = provider2;
        this.preferencesProvider = provider3;
        this.navigatorProvider = provider4;
        this.trackingProvider = provider5;
    }

    @Override
    public SearchOverviewPresenter get() {
        // Each call asks every provider once and returns a new presenter; the factory itself keeps
        // no presenter between calls.
        return new SearchOverviewPresenter(this.subscriptionRepositoryProvider.get(), this.resourceProviderProvider.get(), this.preferencesProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }

    public static SearchOverviewPresenter_Factory create(Provider<SubscriptionRepositoryApi> provider, Provider<ResourceProviderApi> provider2, Provider<KitchenPreferencesApi> provider3, Provider<NavigatorMethods> provider4, Provider<TrackingApi> provider5) {
        return new SearchOverviewPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Same construction as get, for callers that already hold the dependencies.
     */
    public static SearchOverviewPresenter newInstance(SubscriptionRepositoryApi subscriptionRepositoryApi, ResourceProviderApi resourceProviderApi, KitchenPreferencesApi kitchenPreferencesApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new SearchOverviewPresenter(subscriptionRepositoryApi, resourceProviderApi, kitchenPreferencesApi, navigatorMethods, trackingApi);
    }
}
