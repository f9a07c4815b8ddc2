package com.solrilia.kitchenstories;

import android.content.Context;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.SearchService;
import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FilterService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideFilterService$app_playReleaseFactory implements Factory<FilterService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  public AppModule_ProvideFilterService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<SearchService> searchServiceProvider, Provider<KitchenPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FilterService get() {
    return Preconditions.checkNotNull(
        module.provideFilterService$app_playRelease(contextProvider.get(), eventBusProvider.get(), searchServiceProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterService> create(AppModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<SearchService> searchServiceProvider, Provider<KitchenPreferences> preferencesProvider) {
    return new AppModule_ProvideFilterService$app_playReleaseFactory(module, contextProvider, eventBusProvider, searchServiceProvider, preferencesProvider);
  }
}
