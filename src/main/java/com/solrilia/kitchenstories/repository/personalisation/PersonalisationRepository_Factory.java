/*
 * Dagger factory that builds a PersonalisationRepository from providers of the Ultron client and
 * the Algolia data source.
 */
package com.solrilia.kitchenstories.repository.personalisation;

import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalisationRepository_Factory implements Factory<PersonalisationRepository> {
    private final Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider;

    private final Provider<Ultron> ultronProvider;

    public PersonalisationRepository_Factory(Provider<Ultron> ultronProvider,
                                             Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider) {
        this.ultronProvider = ultronProvider;
        this.algoliaDataSourceProvider = algoliaDataSourceProvider;
    }

    /**
     * Pulls a fresh value from each provider on every call and builds a new repository; no
     * instance is cached here.
     */
    @Override
    public PersonalisationRepository get() {
        return newInstance(ultronProvider.get(), algoliaDataSourceProvider.get());
    }

    /**
     * The argument order is Ultron provider first and Algolia provider second, matching the
     * repository constructor.
     */
    public static PersonalisationRepository_Factory create(Provider<Ultron> ultronProvider,
                                                           Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider) {
        return new PersonalisationRepository_Factory(ultronProvider, algoliaDataSourceProvider);
    }

    /**
     * Builds directly from dependencies the caller already holds, in the same Ultron-then-Algolia
     * order the repository constructor takes.
     */
    public static PersonalisationRepository newInstance(Ultron ultron,
                                                        AlgoliaDataSourceApi algoliaDataSourceApi) {
        return new PersonalisationRepository(ultron, algoliaDataSourceApi);
    }
}
