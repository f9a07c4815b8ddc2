package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.TrackingService;
import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TrackingService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideTrackingService$app_playReleaseFactory implements Factory<TrackingService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  public AppModule_ProvideTrackingService$app_playReleaseFactory(AppModule module, Provider<EventBus> eventBusProvider, Provider<KitchenPreferences> kitchenPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert kitchenPreferencesProvider != null;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
  }

  @Override
  public TrackingService get() {
    return Preconditions.checkNotNull(
        module.provideTrackingService$app_playRelease(eventBusProvider.get(), kitchenPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingService> create(AppModule module, Provider<EventBus> eventBusProvider, Provider<KitchenPreferences> kitchenPreferencesProvider) {
    return new AppModule_ProvideTrackingService$app_playReleaseFactory(module, eventBusProvider, kitchenPreferencesProvider);
  }
}
