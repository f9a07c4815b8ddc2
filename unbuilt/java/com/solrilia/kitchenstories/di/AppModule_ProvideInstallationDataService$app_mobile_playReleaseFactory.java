/*
 * Assembles an InstallationDataService from five dependencies: an application Context, an
 * UltronService, a TrackingService, KitchenPreferences and a BackgroundHandler. Each is held as a
 * provider and resolved only inside get(), in that order, then passed to the module's provider
 * method, whose non-null result is returned. Nothing is cached, so every get() repeats the five
 * lookups and the module call.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.service.api.TrackingService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInstallationDataService$app_mobile_playReleaseFactory
    implements Factory<InstallationDataService> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  private final Provider<BackgroundHandler> backgroundHandlerProvider;

  /**
   * Only stores the providers and queries none of them, so this factory can be built before any of
   * its dependencies exists.
   */
  public AppModule_ProvideInstallationDataService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider,
      Provider<BackgroundHandler> backgroundHandlerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.ultronServiceProvider = ultronServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
  }

  @Override
  public InstallationDataService get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // BackgroundHandler last. An exception from any provider stops the later lookups and skips the
    // module call. A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInstallationDataService$app_mobile_playRelease(
            appContextProvider.get(),
            ultronServiceProvider.get(),
            trackingServiceProvider.get(),
            kitchenPreferencesProvider.get(),
            backgroundHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it performs no checks on
   * its arguments.
   */
  public static AppModule_ProvideInstallationDataService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider,
      Provider<BackgroundHandler> backgroundHandlerProvider) {
    return new AppModule_ProvideInstallationDataService$app_mobile_playReleaseFactory(
        module,
        appContextProvider,
        ultronServiceProvider,
        trackingServiceProvider,
        kitchenPreferencesProvider,
        backgroundHandlerProvider);
  }
}
