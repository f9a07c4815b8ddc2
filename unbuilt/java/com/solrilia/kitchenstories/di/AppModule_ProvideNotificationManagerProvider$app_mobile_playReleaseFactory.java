/*
 * Creates a NotificationManagerProvider from an application Context. get() resolves the Context
 * through its provider, passes it to the module's provider method and returns the result after a
 * null check.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerProvider$app_mobile_playReleaseFactory
    implements Factory<NotificationManagerProvider> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  /**
   * The Context provider is stored but not queried, so constructing the factory needs no Context
   * yet.
   */
  public AppModule_ProvideNotificationManagerProvider$app_mobile_playReleaseFactory(
      AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManagerProvider get() {
    // Each call queries the Context provider again; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNotificationManagerProvider$app_mobile_playRelease(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNotificationManagerProvider$app_mobile_playReleaseFactory create(
      AppModule module, Provider<Context> appContextProvider) {
    return new AppModule_ProvideNotificationManagerProvider$app_mobile_playReleaseFactory(
        module, appContextProvider);
  }
}
