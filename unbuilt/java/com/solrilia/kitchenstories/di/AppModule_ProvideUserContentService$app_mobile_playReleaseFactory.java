/*
 * Dagger factory that builds a UserContentService by calling the AppModule provider method with an
 * EventBus, an UltronService and an SQLiteService. The three dependencies are held as Providers
 * and are fetched again on every get, so this factory keeps no instance of its own.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideUserContentService$app_mobile_playReleaseFactory implements Factory<UserContentService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<SQLiteService> sqLiteServiceProvider;

  public AppModule_ProvideUserContentService$app_mobile_playReleaseFactory(AppModule module,
      Provider<EventBus> eventBusProvider, Provider<UltronService> ultronServiceProvider,
      Provider<SQLiteService> sqLiteServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.ultronServiceProvider = ultronServiceProvider;
    this.sqLiteServiceProvider = sqLiteServiceProvider;
  }

  /**
   * Each get resolves all three providers and calls the module method again; a null result makes
   * checkNotNull throw a NullPointerException with the given message instead of returning null.
   */
  @Override
  public UserContentService get() {
    return Preconditions.checkNotNull(
        module.provideUserContentService$app_mobile_playRelease(
            eventBusProvider.get(), ultronServiceProvider.get(), sqLiteServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same module and providers in the same order.
   */
  public static AppModule_ProvideUserContentService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<SQLiteService> sqLiteServiceProvider) {
    return new AppModule_ProvideUserContentService$app_mobile_playReleaseFactory(
        module, eventBusProvider, ultronServiceProvider, sqLiteServiceProvider);
  }
}
