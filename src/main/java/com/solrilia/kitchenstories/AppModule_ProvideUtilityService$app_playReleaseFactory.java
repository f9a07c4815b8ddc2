/*
 * Supplies a UtilityService by holding the module and providers for the Context, BackgroundHandler
 * and KitchenPreferences. On each get() it passes the current provider values to
 * provideUtilityService$app_playRelease. A null result throws a NullPointerException, and create()
 * is a static shortcut for the constructor.
 */
package com.solrilia.kitchenstories;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUtilityService$app_playReleaseFactory implements Factory<UtilityService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BackgroundHandler> backgroundHandlerProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  /**
   * The asserts take effect only when Java assertions are enabled; otherwise null arguments are
   * stored as they are and surface at get().
   */
  public AppModule_ProvideUtilityService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<BackgroundHandler> backgroundHandlerProvider, Provider<KitchenPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert backgroundHandlerProvider != null;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Provider order here must follow the module method's parameter order: context, background
   * handler, preferences. Nothing is cached, so each call reaches the module again.
   */
  @Override 
  public UtilityService get() {  
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUtilityService$app_playRelease(contextProvider.get(), backgroundHandlerProvider.get(), preferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UtilityService> create(AppModule module, Provider<Context> contextProvider, Provider<BackgroundHandler> backgroundHandlerProvider, Provider<KitchenPreferences> preferencesProvider) {  
    return new AppModule_ProvideUtilityService$app_playReleaseFactory(module, contextProvider, backgroundHandlerProvider, preferencesProvider);
  }
}
