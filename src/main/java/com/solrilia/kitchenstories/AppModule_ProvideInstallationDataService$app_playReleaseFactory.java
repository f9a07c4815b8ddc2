package com.solrilia.kitchenstories;

import android.content.Context;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.service.api.TrackingService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a InstallationDataService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideInstallationDataService$app_playReleaseFactory implements Factory<InstallationDataService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  private final Provider<BackgroundHandler> backgroundHandlerProvider;

  public AppModule_ProvideInstallationDataService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<UltronService> ultronServiceProvider, Provider<TrackingService> trackingServiceProvider, Provider<KitchenPreferences> kitchenPreferencesProvider, Provider<BackgroundHandler> backgroundHandlerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ultronServiceProvider != null;
    this.ultronServiceProvider = ultronServiceProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert kitchenPreferencesProvider != null;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    assert backgroundHandlerProvider != null;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
  }

  @Override
  public InstallationDataService get() {
    return Preconditions.checkNotNull(
        module.provideInstallationDataService$app_playRelease(contextProvider.get(), ultronServiceProvider.get(), trackingServiceProvider.get(), kitchenPreferencesProvider.get(), backgroundHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstallationDataService> create(AppModule module, Provider<Context> contextProvider, Provider<UltronService> ultronServiceProvider, Provider<TrackingService> trackingServiceProvider, Provider<KitchenPreferences> kitchenPreferencesProvider, Provider<BackgroundHandler> backgroundHandlerProvider) {
    return new AppModule_ProvideInstallationDataService$app_playReleaseFactory(module, contextProvider, ultronServiceProvider, trackingServiceProvider, kitchenPreferencesProvider, backgroundHandlerProvider);
  }
}
