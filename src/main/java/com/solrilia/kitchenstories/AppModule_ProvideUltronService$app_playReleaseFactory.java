package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.ultron.Ultron;
import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a UltronService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideUltronService$app_playReleaseFactory implements Factory<UltronService> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<BackgroundHandler> backgroundHandlerProvider;

  public AppModule_ProvideUltronService$app_playReleaseFactory(AppModule module, Provider<EventBus> eventBusProvider, Provider<Ultron> ultronProvider, Provider<BackgroundHandler> backgroundHandlerProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert ultronProvider != null;
    this.ultronProvider = ultronProvider;
    assert backgroundHandlerProvider != null;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
  }

  @Override
  public UltronService get() {
    return Preconditions.checkNotNull(
        module.provideUltronService$app_playRelease(eventBusProvider.get(), ultronProvider.get(), backgroundHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UltronService> create(AppModule module, Provider<EventBus> eventBusProvider, Provider<Ultron> ultronProvider, Provider<BackgroundHandler> backgroundHandlerProvider) {
    return new AppModule_ProvideUltronService$app_playReleaseFactory(module, eventBusProvider, ultronProvider, backgroundHandlerProvider);
  }
}
