/*
 * Supplies a TrackingService built by the module from an EventBus and KitchenPreferences, both
 * resolved from providers each time get() runs. Because it stores providers instead of values, the
 * factory can exist before its dependencies do. Every get() sees whatever the providers return at
 * that moment.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideTrackingService$app_mobile_playReleaseFactory
    implements Factory<TrackingService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  public AppModule_ProvideTrackingService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
  }

  @Override
  public TrackingService get() {
    // The bus is resolved first, then the preferences. An exception from either skips the module
    // call, and a null service is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTrackingService$app_mobile_playRelease(
            eventBusProvider.get(), kitchenPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideTrackingService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider) {
    return new AppModule_ProvideTrackingService$app_mobile_playReleaseFactory(
        module, eventBusProvider, kitchenPreferencesProvider);
  }
}
