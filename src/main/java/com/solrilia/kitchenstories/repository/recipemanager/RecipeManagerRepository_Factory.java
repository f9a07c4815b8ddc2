/*
 * Dagger factory for RecipeManagerRepository, holding one provider for Ultron and one for
 * KitchenPreferencesApi.
 */
package com.solrilia.kitchenstories.repository.recipemanager;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeManagerRepository_Factory implements Factory<RecipeManagerRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  public RecipeManagerRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    this.ultronProvider = ultronProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RecipeManagerRepository get() {
    // Each call asks both providers anew, Ultron first, and builds a new repository; whether the
    // same dependency instances come back is up to the providers.
    return newInstance(ultronProvider.get(), preferencesProvider.get());
  }

  public static RecipeManagerRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    return new RecipeManagerRepository_Factory(ultronProvider, preferencesProvider);
  }

  /**
   * Builds a repository from ready values without any provider, in the same argument order as the
   * constructor.
   */
  public static RecipeManagerRepository newInstance(Ultron ultron, KitchenPreferencesApi preferences) {
    return new RecipeManagerRepository(ultron, preferences);
  }
}
