/*
 * Dagger factory that builds a UtilityService by calling the AppModule provider method with a
 * Context, a BackgroundHandler and KitchenPreferences. The providers are held and resolved again
 * on every get, so this factory keeps no instance of its own.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUtilityService$app_mobile_playReleaseFactory implements Factory<UtilityService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BackgroundHandler> backgroundHandlerProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  public AppModule_ProvideUtilityService$app_mobile_playReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<BackgroundHandler> backgroundHandlerProvider,
      Provider<KitchenPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call resolves the three providers in argument order and calls the module method again; a
   * null result makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public UtilityService get() {
    return Preconditions.checkNotNull(
        module.provideUtilityService$app_mobile_playRelease(
            contextProvider.get(), backgroundHandlerProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same module and providers in the same order.
   */
  public static AppModule_ProvideUtilityService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<BackgroundHandler> backgroundHandlerProvider,
      Provider<KitchenPreferences> preferencesProvider) {
    return new AppModule_ProvideUtilityService$app_mobile_playReleaseFactory(
        module, contextProvider, backgroundHandlerProvider, preferencesProvider);
  }
}
