/*
 * Produces a SearchRepositoryApi from an Ultron and KitchenPreferences: get() resolves both from
 * their providers and passes them to the module's provider method, whose result must not be null.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchService$app_mobile_playReleaseFactory implements Factory<SearchRepositoryApi> {
  private final AppModule module;

  private final Provider<Ultron> ultronProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  /**
   * Keeps the providers unresolved; the Ultron and the preferences are only requested when get()
   * runs.
   */
  public AppModule_ProvideSearchService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<Ultron> ultronProvider,
      Provider<KitchenPreferences> preferencesProvider) {
    this.module = module;
    this.ultronProvider = ultronProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchRepositoryApi get() {
    // The Ultron is resolved before the preferences by left-to-right evaluation. An exception from
    // either provider prevents the module call, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSearchService$app_mobile_playRelease(ultronProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSearchService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Ultron> ultronProvider,
      Provider<KitchenPreferences> preferencesProvider) {
    return new AppModule_ProvideSearchService$app_mobile_playReleaseFactory(module, ultronProvider, preferencesProvider);
  }
}
