/*
 * Dagger factory for FilterListPresenter. Each call to get() reads one value from each of the
 * three Providers and builds a new presenter with them. create wraps the given Providers in a
 * factory, and newInstance builds a presenter directly from concrete dependencies. The presenter's
 * dependencies are fixed at construction, while its screen state is set later through initialize.
 */
package com.solrilia.kitchenstories.feature.filter.presentation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterListPresenter_Factory implements Factory<FilterListPresenter> {
    private final Provider<SearchRepositoryApi> searchRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public FilterListPresenter_Factory(Provider<SearchRepositoryApi> searchRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public FilterListPresenter get() {
        // The Providers are read on every call, not when the factory is built.
        return newInstance(searchRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }

    public static FilterListPresenter_Factory create(Provider<SearchRepositoryApi> searchRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new FilterListPresenter_Factory(searchRepositoryProvider, navigatorProvider, trackingProvider);
    }

    public static FilterListPresenter newInstance(SearchRepositoryApi searchRepository, NavigatorMethods navigator, TrackingApi tracking) {
        return new FilterListPresenter(searchRepository, navigator, tracking);
    }
}
