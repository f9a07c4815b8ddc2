package com.solrilia.kitchenstories;

import android.content.Context;
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NotificationManagerProvider from the module on every get(), with no caching in this factory.
 */
public final class AppModule_ProvideNotificationManagerProvider$app_playReleaseFactory implements Factory<NotificationManagerProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationManagerProvider$app_playReleaseFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerProvider get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManagerProvider$app_playRelease(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManagerProvider> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationManagerProvider$app_playReleaseFactory(module, contextProvider);
  }
}
