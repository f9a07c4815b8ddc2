package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() call fetches both dependencies from their providers and builds a new use case. The
 * type parameter must match across both providers.
 */
public final class SuggestionsUseCase_Factory<T> implements eq0<SuggestionsUseCase<T>> {
  private final ch2<SuggestionSearchProviderMethods<T>> suggestionSearchProviderProvider;

  private final ch2<SuggestionNameMatcher<T>> suggestionNameMatcherProvider;

  public SuggestionsUseCase_Factory(
      ch2<SuggestionSearchProviderMethods<T>> suggestionSearchProviderProvider,
      ch2<SuggestionNameMatcher<T>> suggestionNameMatcherProvider) {
    this.suggestionSearchProviderProvider = suggestionSearchProviderProvider;
    this.suggestionNameMatcherProvider = suggestionNameMatcherProvider;
  }

  @Override
  public SuggestionsUseCase<T> get() {
    return newInstance(suggestionSearchProviderProvider.get(), suggestionNameMatcherProvider.get());
  }

  public static <T> SuggestionsUseCase_Factory<T> create(
      ch2<SuggestionSearchProviderMethods<T>> suggestionSearchProviderProvider,
      ch2<SuggestionNameMatcher<T>> suggestionNameMatcherProvider) {
    return new SuggestionsUseCase_Factory<T>(suggestionSearchProviderProvider, suggestionNameMatcherProvider);
  }

  /**
   * Builds the use case directly with the given search provider and name matcher.
   */
  public static <T> SuggestionsUseCase<T> newInstance(
      SuggestionSearchProviderMethods<T> suggestionSearchProvider,
      SuggestionNameMatcher<T> suggestionNameMatcher) {
    return new SuggestionsUseCase<T>(suggestionSearchProvider, suggestionNameMatcher);
  }
}
