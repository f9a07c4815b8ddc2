/*
 * Dagger factory that builds a CacheInvalidationDispatcher from a provided preferences source.
 */
package com.solrilia.kitchenstories.repository.common.cache;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheInvalidationDispatcher_Factory implements Factory<CacheInvalidationDispatcher> {
  private final Provider<KitchenPreferencesApi> provider;

  public CacheInvalidationDispatcher_Factory(Provider<KitchenPreferencesApi> provider) {
    this.provider = provider;
  }

  @Override
  public CacheInvalidationDispatcher get() {
    // Each call asks the provider again and builds a new dispatcher, which opens its own three
    // preference subscriptions.
    return newInstance(provider.get());
  }

  public static CacheInvalidationDispatcher_Factory create(Provider<KitchenPreferencesApi> provider) {
    return new CacheInvalidationDispatcher_Factory(provider);
  }

  /**
   * Builds a dispatcher directly from preferences without going through a Provider.
   */
  public static CacheInvalidationDispatcher newInstance(KitchenPreferencesApi preferences) {
    return new CacheInvalidationDispatcher(preferences);
  }
}
