/*
 * Builds FilterListPresenter instances for Dagger from three providers: the search repository, the
 * navigator and tracking. The get method resolves all three and hands them to the presenter
 * constructor through newInstance, in that fixed order. The static create and newInstance methods
 * offer the same construction without using the constructor directly, and newInstance skips
 * providers altogether.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.filter;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterListPresenter_Factory implements Factory<FilterListPresenter> {
    /**
     * This provider supplies the search repository that is passed as the presenter's first
     * constructor argument.
     */
    private final Provider<SearchRepositoryApi> searchRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    /**
     * Storing the providers is cheap; their values are fetched only later, once for each call to
     * get.
     */
    public FilterListPresenter_Factory(Provider<SearchRepositoryApi> searchRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * This is a static wrapper around the constructor that keeps the same argument order.
     */
    public static FilterListPresenter_Factory create(Provider<SearchRepositoryApi> searchRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new FilterListPresenter_Factory(searchRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Argument order matters: the repository comes first, then the navigator, then tracking,
     * matching the presenter's constructor.
     */
    public static FilterListPresenter newInstance(SearchRepositoryApi searchRepository,
            NavigatorMethods navigator, TrackingApi tracking) {
        return new FilterListPresenter(searchRepository, navigator, tracking);
    }

    @Override
    public FilterListPresenter get() {
        // The providers are resolved left to right, once per call. Each call returns a new
        // FilterListPresenter, so callers that want a single presenter must keep the result
        // themselves.
        return newInstance(searchRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
