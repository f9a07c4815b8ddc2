/*
 * Yields a ResourceProvider built by the module from an application Context, which get() resolves
 * through a provider on each call. No instance is held, so every get() repeats the Context lookup
 * and the module call.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.provider.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceProvider$app_mobile_playReleaseFactory
    implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideResourceProvider$app_mobile_playReleaseFactory(
      AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ResourceProvider get() {
    // If the module returns null, checkNotNull throws NullPointerException with the message below
    // rather than returning it.
    return Preconditions.checkNotNull(
        module.provideResourceProvider$app_mobile_playRelease(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideResourceProvider$app_mobile_playReleaseFactory create(
      AppModule module, Provider<Context> appContextProvider) {
    return new AppModule_ProvideResourceProvider$app_mobile_playReleaseFactory(
        module, appContextProvider);
  }
}
