package com.solrilia.kitchenstories;

import android.content.Context;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SQLiteService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideSQLiteService$app_playReleaseFactory implements Factory<SQLiteService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  public AppModule_ProvideSQLiteService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<KitchenPreferences> kitchenPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert kitchenPreferencesProvider != null;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
  }

  @Override
  public SQLiteService get() {
    return Preconditions.checkNotNull(
        module.provideSQLiteService$app_playRelease(contextProvider.get(), kitchenPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteService> create(AppModule module, Provider<Context> contextProvider, Provider<KitchenPreferences> kitchenPreferencesProvider) {
    return new AppModule_ProvideSQLiteService$app_playReleaseFactory(module, contextProvider, kitchenPreferencesProvider);
  }
}
