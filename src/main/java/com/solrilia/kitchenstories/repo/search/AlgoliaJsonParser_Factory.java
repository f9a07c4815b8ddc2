/*
 * Supplies AlgoliaJsonParser objects to Dagger. Each get() call builds a new parser with the
 * no-argument constructor.
 */
package com.solrilia.kitchenstories.repo.search;

import dagger.internal.Factory;

public final class AlgoliaJsonParser_Factory implements Factory<AlgoliaJsonParser> {
  /**
   * The factory is stateless, so create() always returns this single shared instance.
   */
  private static final AlgoliaJsonParser_Factory INSTANCE = new AlgoliaJsonParser_Factory();

  @Override
  public AlgoliaJsonParser get() {
    return provideInstance();
  }

  public static AlgoliaJsonParser provideInstance() {
    return new AlgoliaJsonParser();
  }

  public static AlgoliaJsonParser_Factory create() {
    return INSTANCE;
  }
}
