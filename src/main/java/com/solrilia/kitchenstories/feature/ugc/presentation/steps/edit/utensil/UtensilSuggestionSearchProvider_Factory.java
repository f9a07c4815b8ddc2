/*
 * Dagger factory for the utensil search provider. get() reads the repository provider and wraps
 * the result in a new search provider on every call.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UtensilSuggestionSearchProvider_Factory implements Factory<UtensilSuggestionSearchProvider> {
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  public UtensilSuggestionSearchProvider_Factory(
      Provider<UgcRepositoryApi> ugcRepositoryProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
  }

  @Override
  public UtensilSuggestionSearchProvider get() {
    return newInstance(ugcRepositoryProvider.get());
  }

  public static UtensilSuggestionSearchProvider_Factory create(
      Provider<UgcRepositoryApi> ugcRepositoryProvider) {
    // Only stores the repository provider; nothing is fetched until get() runs.
    return new UtensilSuggestionSearchProvider_Factory(ugcRepositoryProvider);
  }

  public static UtensilSuggestionSearchProvider newInstance(UgcRepositoryApi ugcRepository) {
    return new UtensilSuggestionSearchProvider(ugcRepository);
  }
}
