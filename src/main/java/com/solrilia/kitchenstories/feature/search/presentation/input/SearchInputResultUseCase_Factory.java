/*
 * Dagger factory for SearchInputResultUseCase that builds it from providers of the resource
 * provider and the search repository.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchInputResultUseCase_Factory implements Factory<SearchInputResultUseCase> {
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<SearchRepositoryApi> searchRepositoryProvider;

    public SearchInputResultUseCase_Factory(Provider<ResourceProviderApi> provider, Provider<SearchRepositoryApi> provider2) {
        this.resourceProviderProvider = provider;
        this.searchRepositoryProvider = provider2;
    }

    public static SearchInputResultUseCase_Factory create(Provider<ResourceProviderApi> provider, Provider<SearchRepositoryApi> provider2) {
        return new SearchInputResultUseCase_Factory(provider, provider2);
    }

    /**
     * Builds the use case directly from given instances, without going through the providers.
     */
    public static SearchInputResultUseCase newInstance(ResourceProviderApi resourceProvider, SearchRepositoryApi searchRepository) {
        return new SearchInputResultUseCase(resourceProvider, searchRepository);
    }

    @Override
    public SearchInputResultUseCase get() {
        // Each call resolves both providers and constructs a new use case, so each get() yields a
        // separate instance with its own debounce subscription and state.
        return newInstance(this.resourceProviderProvider.get(), this.searchRepositoryProvider.get());
    }
}
