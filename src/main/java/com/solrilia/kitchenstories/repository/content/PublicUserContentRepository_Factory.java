/*
 * Dagger factory that builds a PublicUserContentRepository from an Ultron provider.
 */
package com.solrilia.kitchenstories.repository.content;

import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublicUserContentRepository_Factory implements Factory<PublicUserContentRepository> {
    private final Provider<Ultron> ultronProvider;

    public PublicUserContentRepository_Factory(Provider<Ultron> ultronProvider) {
        this.ultronProvider = ultronProvider;
    }

    @Override
    public PublicUserContentRepository get() {
        // Asks the provider for an Ultron on every call and builds a new repository with it;
        // nothing is cached here.
        return newInstance(ultronProvider.get());
    }

    public static PublicUserContentRepository_Factory create(Provider<Ultron> provider) {
        return new PublicUserContentRepository_Factory(provider);
    }

    /**
     * Builds directly from an Ultron the caller already holds, without a provider.
     */
    public static PublicUserContentRepository newInstance(Ultron ultron) {
        return new PublicUserContentRepository(ultron);
    }
}
