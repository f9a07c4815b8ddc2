/*
 * Dagger factory that builds CategoryListPresenter instances from three providers: search
 * repository, navigator and tracking. create only wraps the providers. Each get call asks every
 * provider for its value and passes the values to newInstance, so every get call yields a new
 * presenter. newInstance also lets a caller build a presenter directly from dependencies it
 * already has.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.categories;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryListPresenter_Factory implements Factory<CategoryListPresenter> {

    private final Provider<SearchRepositoryApi> searchRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public CategoryListPresenter_Factory(Provider<SearchRepositoryApi> searchRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point that wraps the three providers without asking any of them for a value
     * yet.
     */
    public static CategoryListPresenter_Factory create(Provider<SearchRepositoryApi> searchRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new CategoryListPresenter_Factory(searchRepositoryProvider, navigatorProvider, trackingProvider);
    }

    public static CategoryListPresenter newInstance(SearchRepositoryApi searchRepository, NavigatorMethods navigator,
            TrackingApi tracking) {
        return new CategoryListPresenter(searchRepository, navigator, tracking);
    }

    @Override
    public CategoryListPresenter get() {
        // Provider values are passed in constructor order: repository, then navigator, then
        // tracking.
        return newInstance(searchRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
