/*
 * Dagger factory for the stateless matcher. create() returns one shared factory, built lazily when
 * InstanceHolder is first loaded, while get() still builds a new matcher on every call.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import dagger.internal.Factory;

public final class UtensilSuggestionNameMatcher_Factory implements Factory<UtensilSuggestionNameMatcher> {
  @Override
  public UtensilSuggestionNameMatcher get() {
    return newInstance();
  }

  public static UtensilSuggestionNameMatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UtensilSuggestionNameMatcher newInstance() {
    return new UtensilSuggestionNameMatcher();
  }

  private static final class InstanceHolder {
    private static final UtensilSuggestionNameMatcher_Factory INSTANCE = new UtensilSuggestionNameMatcher_Factory();
  }
}
