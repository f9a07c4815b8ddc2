/*
 * Dagger factory for ReportAbuseRepository that keeps providers for the Ultron client and for the
 * preferences, and resolves them each time a repository is requested.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportAbuseRepository_Factory implements Factory<ReportAbuseRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  public ReportAbuseRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    this.ultronProvider = ultronProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReportAbuseRepository get() {
    // Each call asks both providers again and builds a new repository, so whether dependencies are
    // shared depends on what those providers return.
    return newInstance(ultronProvider.get(), preferencesProvider.get());
  }

  public static ReportAbuseRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    return new ReportAbuseRepository_Factory(ultronProvider, preferencesProvider);
  }

  /**
   * Builds a repository directly from ready dependencies without going through the providers.
   */
  public static ReportAbuseRepository newInstance(Ultron ultron, KitchenPreferencesApi preferences) {
    return new ReportAbuseRepository(ultron, preferences);
  }
}
