/*
 * Dagger factory that creates a fresh IngredientSuggestionSearchProvider on each get call and
 * resolves the repository through its Provider every time, so whether providers share a repository
 * depends on what that Provider returns.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class IngredientSuggestionSearchProvider_Factory implements Factory<IngredientSuggestionSearchProvider> {
   private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

   public IngredientSuggestionSearchProvider_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
   }

   /**
    * Static helper that only wraps the given Provider; nothing is resolved until get is invoked.
    */
   public static IngredientSuggestionSearchProvider_Factory create(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
      return new IngredientSuggestionSearchProvider_Factory(ugcRepositoryProvider);
   }

   public static IngredientSuggestionSearchProvider newInstance(UgcRepositoryApi ugcRepository) {
      return new IngredientSuggestionSearchProvider(ugcRepository);
   }

   @Override
   public IngredientSuggestionSearchProvider get() {
      return newInstance(this.ugcRepositoryProvider.get());
   }
}
