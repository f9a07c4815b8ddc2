package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.service.api.GoogleLoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GoogleLoginService from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideGoogleLoginService$app_playReleaseFactory implements Factory<GoogleLoginService> {
  private final AppModule module;

  public AppModule_ProvideGoogleLoginService$app_playReleaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleLoginService get() {
    return Preconditions.checkNotNull(
        module.provideGoogleLoginService$app_playRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleLoginService> create(AppModule module) {
    return new AppModule_ProvideGoogleLoginService$app_playReleaseFactory(module);
  }
}
