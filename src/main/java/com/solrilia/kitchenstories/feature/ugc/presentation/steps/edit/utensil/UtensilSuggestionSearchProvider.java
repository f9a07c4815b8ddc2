/*
 * Supplies utensil suggestions for a search term by handing the term to the UGC repository. It
 * returns the repository's page loader as is, so that loader handles paging and fetching the
 * results.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionSearchProviderMethods;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

public final class UtensilSuggestionSearchProvider implements SuggestionSearchProviderMethods<Utensil> {
    private final UgcRepositoryApi ugcRepository;

    public UtensilSuggestionSearchProvider(UgcRepositoryApi ugcRepository) {
        this.ugcRepository = ugcRepository;
    }

    @Override
    public PageLoaderApi<Utensil> search(String searchTerm) {
        return ugcRepository.searchUtensils(searchTerm);
    }
}
