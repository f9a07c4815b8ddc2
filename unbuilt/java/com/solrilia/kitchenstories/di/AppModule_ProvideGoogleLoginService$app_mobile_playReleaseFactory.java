/*
 * Returns the GoogleLoginRepositoryApi made by the module's provider method each time get() runs,
 * keeping no state beyond the module reference.
 */
package com.solrilia.kitchenstories.di;

import com.solrilia.kitchenstories.repository.user.GoogleLoginRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleLoginService$app_mobile_playReleaseFactory
    implements Factory<GoogleLoginRepositoryApi> {
  private final AppModule module;

  public AppModule_ProvideGoogleLoginService$app_mobile_playReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoogleLoginRepositoryApi get() {
    // checkNotNull passes a non-null value through unchanged and throws NullPointerException with
    // this message when the module yields null.
    return Preconditions.checkNotNull(
        module.provideGoogleLoginService$app_mobile_playRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGoogleLoginService$app_mobile_playReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideGoogleLoginService$app_mobile_playReleaseFactory(module);
  }
}
