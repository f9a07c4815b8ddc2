/*
 * Supplies the paged ingredient search behind the suggestions by passing each search term to the
 * repository and returning its page loader unchanged.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionSearchProviderMethods;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import kotlin.jvm.internal.Intrinsics;

public final class IngredientSuggestionSearchProvider implements SuggestionSearchProviderMethods<Ingredient> {
   private final UgcRepositoryApi ugcRepository;

   public IngredientSuggestionSearchProvider(UgcRepositoryApi ugcRepository) {
      Intrinsics.checkNotNullParameter(ugcRepository, "ugcRepository");
      this.ugcRepository = ugcRepository;
   }

   /**
    * A null term is rejected before the repository is called; an empty term is passed on as it is,
    * so any handling of it rests with the repository.
    */
   @Override
   public PageLoaderApi<Ingredient> search(String searchTerm) {
      Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
      return this.ugcRepository.searchIngredients(searchTerm);
   }
}
