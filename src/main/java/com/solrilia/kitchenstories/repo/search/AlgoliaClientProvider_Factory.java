/*
 * Supplies AlgoliaClientProvider objects to Dagger. Each get() or provideInstance() call builds a
 * new provider with its no-argument constructor, so none is cached.
 */
package com.solrilia.kitchenstories.repo.search;

import dagger.internal.Factory;

public final class AlgoliaClientProvider_Factory implements Factory<AlgoliaClientProvider> {
  /**
   * The factory holds no state, so create() always hands back this one shared instance.
   */
  private static final AlgoliaClientProvider_Factory INSTANCE = new AlgoliaClientProvider_Factory();

  @Override
  public AlgoliaClientProvider get() {
    return provideInstance();
  }

  public static AlgoliaClientProvider provideInstance() {
    return new AlgoliaClientProvider();
  }

  public static AlgoliaClientProvider_Factory create() {
    return INSTANCE;
  }
}
