/*
 * Dagger factory that builds a VideoPlayerRepositoryApi by calling the AppModule provider method
 * with a Context, an UltronService and KitchenPreferences. The providers are held and resolved
 * again on every get, so this factory keeps no instance of its own.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVideoPlayerRepository$app_mobile_playReleaseFactory implements Factory<VideoPlayerRepositoryApi> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<KitchenPreferences> preferencesProvider;

  public AppModule_ProvideVideoPlayerRepository$app_mobile_playReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<UltronService> ultronServiceProvider,
      Provider<KitchenPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ultronServiceProvider = ultronServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call resolves the three providers in argument order and calls the module method again; a
   * null result makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public VideoPlayerRepositoryApi get() {
    return Preconditions.checkNotNull(
        module.provideVideoPlayerRepository$app_mobile_playRelease(
            contextProvider.get(), ultronServiceProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same module and providers in the same order.
   */
  public static AppModule_ProvideVideoPlayerRepository$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<KitchenPreferences> preferencesProvider) {
    return new AppModule_ProvideVideoPlayerRepository$app_mobile_playReleaseFactory(
        module, contextProvider, ultronServiceProvider, preferencesProvider);
  }
}
