/*
 * Supplies a VideoPlayerService by holding the module and providers for the Context, UltronService
 * and KitchenPreferences. On each get() it passes their current values to
 * provideVideoPlayerService$app_playRelease. A null result throws a NullPointerException, and
 * create() is a static shortcut for the constructor.
 */
package com.solrilia.kitchenstories;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVideoPlayerService$app_playReleaseFactory implements Factory<VideoPlayerService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  /**
   * The asserts take effect only when Java assertions are enabled; otherwise null arguments are
   * stored as they are and surface at get().
   */
  public AppModule_ProvideVideoPlayerService$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<UltronService> ultronServiceProvider, Provider<KitchenPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ultronServiceProvider != null;
    this.ultronServiceProvider = ultronServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Provider order must follow the module method's parameters: context, Ultron service,
   * preferences. Nothing is cached, so each call reaches the module again.
   */
  @Override 
  public VideoPlayerService get() {  
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideVideoPlayerService$app_playRelease(contextProvider.get(), ultronServiceProvider.get(), preferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayerService> create(AppModule module, Provider<Context> contextProvider, Provider<UltronService> ultronServiceProvider, Provider<KitchenPreferences> preferencesProvider) {  
    return new AppModule_ProvideVideoPlayerService$app_playReleaseFactory(module, contextProvider, ultronServiceProvider, preferencesProvider);
  }
}
