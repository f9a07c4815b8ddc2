/*
 * Dagger factory for the generic suggestions use case. Each get() pulls a search provider and a
 * name matcher from their Providers and builds a new SuggestionsUseCase, so no two instances share
 * a query, a cache or subjects.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SuggestionsUseCase_Factory<T> implements Factory<SuggestionsUseCase<T>> {
  private final Provider<SuggestionSearchProviderMethods<T>> suggestionSearchProviderProvider;

  private final Provider<SuggestionNameMatcher<T>> suggestionNameMatcherProvider;

  public SuggestionsUseCase_Factory(
      Provider<SuggestionSearchProviderMethods<T>> suggestionSearchProviderProvider,
      Provider<SuggestionNameMatcher<T>> suggestionNameMatcherProvider) {
    this.suggestionSearchProviderProvider = suggestionSearchProviderProvider;
    this.suggestionNameMatcherProvider = suggestionNameMatcherProvider;
  }

  @Override
  public SuggestionsUseCase<T> get() {
    // Both Providers are queried on every call, the search provider before the matcher.
    return newInstance(suggestionSearchProviderProvider.get(), suggestionNameMatcherProvider.get());
  }

  /**
   * Static entry point that wraps the two Providers; T is inferred from their types.
   */
  public static <T> SuggestionsUseCase_Factory<T> create(
      Provider<SuggestionSearchProviderMethods<T>> suggestionSearchProviderProvider,
      Provider<SuggestionNameMatcher<T>> suggestionNameMatcherProvider) {
    return new SuggestionsUseCase_Factory<T>(suggestionSearchProviderProvider, suggestionNameMatcherProvider);
  }

  /**
   * Builds the use case straight from the two dependencies without Providers; get() delegates
   * here.
   */
  public static <T> SuggestionsUseCase<T> newInstance(
      SuggestionSearchProviderMethods<T> suggestionSearchProvider,
      SuggestionNameMatcher<T> suggestionNameMatcher) {
    return new SuggestionsUseCase<T>(suggestionSearchProvider, suggestionNameMatcher);
  }
}
