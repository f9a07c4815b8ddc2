/*
 * Supplies InMemoryCache objects to Dagger by creating a new cache on each get call, through a
 * single shared factory instance.
 */
package com.solrilia.kitchenstories.datasource.memorycache;

import dagger.internal.Factory;

public final class InMemoryCache_Factory implements Factory<InMemoryCache> {
  /**
   * Holds no state, so one instance can serve every create call.
   */
  private static final InMemoryCache_Factory INSTANCE = new InMemoryCache_Factory();

  @Override
  public InMemoryCache get() {
    return provideInstance();
  }

  public static InMemoryCache provideInstance() {
    return new InMemoryCache();
  }

  public static InMemoryCache_Factory create() {
    return INSTANCE;
  }
}
