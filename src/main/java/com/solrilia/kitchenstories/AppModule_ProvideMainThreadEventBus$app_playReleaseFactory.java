package com.solrilia.kitchenstories;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a EventBus from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideMainThreadEventBus$app_playReleaseFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_ProvideMainThreadEventBus$app_playReleaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideMainThreadEventBus$app_playRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new AppModule_ProvideMainThreadEventBus$app_playReleaseFactory(module);
  }
}
