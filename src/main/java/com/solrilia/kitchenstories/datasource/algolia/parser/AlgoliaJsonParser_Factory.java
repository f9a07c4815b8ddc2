/*
 * Dagger factory for AlgoliaJsonParser; create() always returns a single holder-held factory, and
 * get() delegates to newInstance(), which makes a new parser each time.
 */
package com.solrilia.kitchenstories.datasource.algolia.parser;

import dagger.internal.Factory;

public final class AlgoliaJsonParser_Factory implements Factory<AlgoliaJsonParser> {
  @Override
  public AlgoliaJsonParser get() {
    return newInstance();
  }

  public static AlgoliaJsonParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlgoliaJsonParser newInstance() {
    return new AlgoliaJsonParser();
  }

  private static final class InstanceHolder {
    private static final AlgoliaJsonParser_Factory INSTANCE = new AlgoliaJsonParser_Factory();
  }
}
