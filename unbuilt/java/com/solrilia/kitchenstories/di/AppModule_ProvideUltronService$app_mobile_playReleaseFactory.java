/*
 * Produces an UltronService from an EventBus, an Ultron and a BackgroundHandler, each held as a
 * provider and resolved only inside get(), then passed to the module's provider method. Nothing is
 * cached in the factory, so each get() repeats the three lookups and the module call. A null
 * result is rejected with NullPointerException.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideUltronService$app_mobile_playReleaseFactory
    implements Factory<UltronService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<BackgroundHandler> backgroundHandlerProvider;

  /**
   * Stores the providers without calling them, so creating this factory builds none of its
   * dependencies.
   */
  public AppModule_ProvideUltronService$app_mobile_playReleaseFactory(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<Ultron> ultronProvider,
      Provider<BackgroundHandler> backgroundHandlerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.ultronProvider = ultronProvider;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
  }

  @Override
  public UltronService get() {
    // Lookups run bus, then Ultron, then handler, by left-to-right evaluation; an exception from
    // any of them stops the rest and the module call.
    return Preconditions.checkNotNull(
        module.provideUltronService$app_mobile_playRelease(
            eventBusProvider.get(), ultronProvider.get(), backgroundHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUltronService$app_mobile_playReleaseFactory create(
      AppModule module,
      Provider<EventBus> eventBusProvider,
      Provider<Ultron> ultronProvider,
      Provider<BackgroundHandler> backgroundHandlerProvider) {
    return new AppModule_ProvideUltronService$app_mobile_playReleaseFactory(
        module, eventBusProvider, ultronProvider, backgroundHandlerProvider);
  }
}
