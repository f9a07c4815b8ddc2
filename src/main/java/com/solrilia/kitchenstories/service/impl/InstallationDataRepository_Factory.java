/*
 * Dependency-injection factory for InstallationDataRepository, built on Dagger's Factory and
 * javax.inject Provider types. It holds one Provider per constructor argument. get() asks each
 * provider for a value in constructor order and passes the values to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get() yields a new repository unless the
 * providers or an enclosing scope reuse one.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;

import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstallationDataRepository_Factory implements Factory<InstallationDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<TrackingApi> trackingProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<BuildConfigurationApi> buildConfigurationProvider;

  public InstallationDataRepository_Factory(Provider<Context> contextProvider,
      Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<BuildConfigurationApi> buildConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
    this.preferencesProvider = preferencesProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public InstallationDataRepository get() {
    return newInstance(contextProvider.get(), ultronProvider.get(), trackingProvider.get(), preferencesProvider.get(), buildConfigurationProvider.get());
  }

  /**
   * Static entry point for wiring: it wraps the five providers without calling any of them, so no
   * dependency is created until get().
   */
  public static InstallationDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<BuildConfigurationApi> buildConfigurationProvider) {
    return new InstallationDataRepository_Factory(contextProvider, ultronProvider, trackingProvider, preferencesProvider, buildConfigurationProvider);
  }

  /**
   * Skips the providers, so callers that already hold the five values build the repository exactly
   * as get() does.
   */
  public static InstallationDataRepository newInstance(Context appContext, Ultron ultron,
      TrackingApi tracking, KitchenPreferencesApi preferences,
      BuildConfigurationApi buildConfiguration) {
    return new InstallationDataRepository(appContext, ultron, tracking, preferences, buildConfiguration);
  }
}
