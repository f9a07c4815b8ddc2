package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() creates a new search provider from the repository the provider yields at that moment.
 */
public final class UtensilSuggestionSearchProvider_Factory implements eq0<UtensilSuggestionSearchProvider> {
  private final ch2<UgcRepositoryApi> ugcRepositoryProvider;

  public UtensilSuggestionSearchProvider_Factory(
      ch2<UgcRepositoryApi> ugcRepositoryProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
  }

  @Override
  public UtensilSuggestionSearchProvider get() {
    return newInstance(ugcRepositoryProvider.get());
  }

  public static UtensilSuggestionSearchProvider_Factory create(
      ch2<UgcRepositoryApi> ugcRepositoryProvider) {
    return new UtensilSuggestionSearchProvider_Factory(ugcRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static UtensilSuggestionSearchProvider newInstance(UgcRepositoryApi ugcRepository) {
    return new UtensilSuggestionSearchProvider(ugcRepository);
  }
}
