package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.service.base.BackgroundHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BackgroundHandler from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideBackgroundHandler$app_playReleaseFactory implements Factory<BackgroundHandler> {
  private final AppModule module;

  public AppModule_ProvideBackgroundHandler$app_playReleaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BackgroundHandler get() {
    return Preconditions.checkNotNull(
        module.provideBackgroundHandler$app_playRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundHandler> create(AppModule module) {
    return new AppModule_ProvideBackgroundHandler$app_playReleaseFactory(module);
  }
}
