package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Creates a new IngredientSuggestionSearchProvider on each get. The repository provider is asked
 * again every time, so sharing is decided by that provider.
 */
public final class IngredientSuggestionSearchProvider_Factory implements eq0<IngredientSuggestionSearchProvider> {
   private final ch2<UgcRepositoryApi> ugcRepositoryProvider;

   public IngredientSuggestionSearchProvider_Factory(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
   }

   public static IngredientSuggestionSearchProvider_Factory create(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
      return new IngredientSuggestionSearchProvider_Factory(ugcRepositoryProvider);
   }

   /**
    * Builds an instance straight from a repository, without a provider.
    */
   public static IngredientSuggestionSearchProvider newInstance(UgcRepositoryApi ugcRepository) {
      return new IngredientSuggestionSearchProvider(ugcRepository);
   }

   @Override
   public IngredientSuggestionSearchProvider get() {
      return newInstance(this.ugcRepositoryProvider.get());
   }
}
