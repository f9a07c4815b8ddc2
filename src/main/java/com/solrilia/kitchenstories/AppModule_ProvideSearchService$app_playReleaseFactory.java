package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.SearchService;
import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SearchService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideSearchService$app_playReleaseFactory implements Factory<SearchService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  public AppModule_ProvideSearchService$app_playReleaseFactory(AppModule module, Provider<EventBus> eventBusProvider, Provider<KitchenPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchService get() {
    return Preconditions.checkNotNull(
        module.provideSearchService$app_playRelease(eventBusProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(AppModule module, Provider<EventBus> eventBusProvider, Provider<KitchenPreferences> preferencesProvider) {
    return new AppModule_ProvideSearchService$app_playReleaseFactory(module, eventBusProvider, preferencesProvider);
  }
}
