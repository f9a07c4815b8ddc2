/*
 * Dagger factory that makes a NotificationManagerProviderImpl from a Context provider. get and the
 * static provideInstance build a new instance with a Context taken from the provider, and create
 * wraps a given provider in a new factory.
 */
package com.solrilia.kitchenstories.base.util.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerProviderImpl_Factory implements Factory<NotificationManagerProviderImpl> {
  private final Provider<Context> contextProvider;

  public NotificationManagerProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerProviderImpl get() {
    return provideInstance(contextProvider);
  }

  public static NotificationManagerProviderImpl provideInstance(
      Provider<Context> contextProvider) {
    // Nothing is cached, so each call reads the provider again and returns a separate object.
    return new NotificationManagerProviderImpl(contextProvider.get());
  }

  public static NotificationManagerProviderImpl_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationManagerProviderImpl_Factory(contextProvider);
  }
}
