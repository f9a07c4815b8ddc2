/*
 * Supplies LocalizationHelperMethods by calling the module's provider method on every get() and
 * returning its result. checkNotNull guarantees the result is not null by throwing
 * NullPointerException otherwise.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.base.util.LocalizationHelperMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalizationHelper$app_mobile_playReleaseFactory implements Factory<LocalizationHelperMethods> {
  private final AppModule module;

  public AppModule_ProvideLocalizationHelper$app_mobile_playReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalizationHelperMethods get() {
    return Preconditions.checkNotNull(
        module.provideLocalizationHelper$app_mobile_playRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the module reference is kept for all later get() calls.
   */
  public static AppModule_ProvideLocalizationHelper$app_mobile_playReleaseFactory create(AppModule module) {
    return new AppModule_ProvideLocalizationHelper$app_mobile_playReleaseFactory(module);
  }
}
