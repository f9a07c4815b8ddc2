/*
 * Hands out EmailValidatorMethods by asking the module's provider method on each get(). No result
 * is cached here, and a null result raises NullPointerException with the fixed message instead of
 * being returned.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.base.util.EmailValidatorMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEmailValidator$app_mobile_playReleaseFactory implements Factory<EmailValidatorMethods> {
  private final AppModule module;

  public AppModule_ProvideEmailValidator$app_mobile_playReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmailValidatorMethods get() {
    return Preconditions.checkNotNull(
        module.provideEmailValidator$app_mobile_playRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; the module is not checked for null here, so a null module
   * only fails on the first get().
   */
  public static AppModule_ProvideEmailValidator$app_mobile_playReleaseFactory create(AppModule module) {
    return new AppModule_ProvideEmailValidator$app_mobile_playReleaseFactory(module);
  }
}
