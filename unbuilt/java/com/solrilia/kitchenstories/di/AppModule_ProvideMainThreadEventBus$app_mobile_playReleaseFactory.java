/*
 * Provides the EventBus returned by the module's provider method, calling that method again on
 * each get(). This class keeps no bus of its own, so whether calls share one bus depends on what
 * the module returns. A null bus causes NullPointerException.
 */
package com.solrilia.kitchenstories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideMainThreadEventBus$app_mobile_playRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory create(AppModule module) {
    return new AppModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory(module);
  }
}
