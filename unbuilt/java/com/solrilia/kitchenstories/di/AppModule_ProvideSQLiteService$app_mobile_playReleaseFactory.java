/*
 * Builds an SQLiteService from an application Context and KitchenPreferences, both resolved from
 * providers inside get() and passed to the module's provider method. The factory keeps only the
 * module and the two providers. It requests nothing until get() is called, and it asks the module
 * again on each call.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSQLiteService$app_mobile_playReleaseFactory implements Factory<SQLiteService> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  public AppModule_ProvideSQLiteService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
  }

  @Override
  public SQLiteService get() {
    // The Context is resolved before the preferences. A failing provider stops the call before the
    // module runs, and a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSQLiteService$app_mobile_playRelease(appContextProvider.get(), kitchenPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSQLiteService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> appContextProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider) {
    return new AppModule_ProvideSQLiteService$app_mobile_playReleaseFactory(module, appContextProvider, kitchenPreferencesProvider);
  }
}
