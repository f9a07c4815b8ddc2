/*
 * Dagger factory that builds a SearchRepository from two providers. create and the constructor
 * only store the providers and resolve nothing. get resolves both providers on each call and
 * constructs a new repository through newInstance. newInstance can also be called directly with
 * ready instances.
 */
package com.solrilia.kitchenstories.repo.search;

import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
    private final Provider<Ultron> ultronProvider;

    private final Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider;

    public SearchRepository_Factory(Provider<Ultron> ultronProvider,
            Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider) {
        this.ultronProvider = ultronProvider;
        this.algoliaDataSourceProvider = algoliaDataSourceProvider;
    }

    @Override
    public SearchRepository get() {
        // Providers are read in constructor parameter order, ultron first.
        return newInstance(ultronProvider.get(), algoliaDataSourceProvider.get());
    }

    public static SearchRepository_Factory create(Provider<Ultron> ultronProvider,
            Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider) {
        return new SearchRepository_Factory(ultronProvider, algoliaDataSourceProvider);
    }

    public static SearchRepository newInstance(Ultron ultron, AlgoliaDataSourceApi algoliaDataSource) {
        return new SearchRepository(ultron, algoliaDataSource);
    }
}
