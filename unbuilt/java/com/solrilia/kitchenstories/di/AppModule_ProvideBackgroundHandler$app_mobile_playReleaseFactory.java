/*
 * Supplies a BackgroundHandler by calling the module's provider method on every get(), holding no
 * instance itself. A null from the module becomes a NullPointerException with the fixed message,
 * so get() never returns null.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.service.base.BackgroundHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBackgroundHandler$app_mobile_playReleaseFactory implements Factory<BackgroundHandler> {
  private final AppModule module;

  public AppModule_ProvideBackgroundHandler$app_mobile_playReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BackgroundHandler get() {
    return Preconditions.checkNotNull(
        module.provideBackgroundHandler$app_mobile_playRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBackgroundHandler$app_mobile_playReleaseFactory create(AppModule module) {
    return new AppModule_ProvideBackgroundHandler$app_mobile_playReleaseFactory(module);
  }
}
