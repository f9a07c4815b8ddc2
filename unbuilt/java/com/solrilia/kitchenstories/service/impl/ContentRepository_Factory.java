/*
 * Builds ContentRepository instances for dependency injection from an Ultron provider and a
 * KitchenPreferencesApi provider, which stay unresolved until an instance is requested. get passes
 * the stored providers to the static provideInstance, which takes one value from each and hands
 * them to the constructor.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new ContentRepository. Any sharing or scoping has to come from whatever
 * wraps this factory.
 */
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

  public ContentRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider) {
    this.ultronProvider = ultronProvider;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
  }

  @Override
  public ContentRepository get() {
    return provideInstance(ultronProvider, kitchenPreferencesProvider);
  }

  /**
   * Static and stateless, so code holding only the two providers can build an instance without
   * creating a factory.
   */
  public static ContentRepository provideInstance(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider) {
    // Both providers are resolved at call time, Ultron first.
    return new ContentRepository(ultronProvider.get(), kitchenPreferencesProvider.get());
  }

  /**
   * Only stores the providers, so any failure in resolving them shows up at get, not here.
   */
  public static ContentRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider) {
    return new ContentRepository_Factory(ultronProvider, kitchenPreferencesProvider);
  }
}
