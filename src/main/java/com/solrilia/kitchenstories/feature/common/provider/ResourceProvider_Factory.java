/*
 * Dagger factory that builds a new ResourceProvider on each get(), reading the Context from the
 * supplied Provider at that moment rather than at construction; create() makes a new factory
 * around the given provider every time.
 */
package com.solrilia.kitchenstories.feature.common.provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public ResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourceProvider_Factory(contextProvider);
  }

  public static ResourceProvider newInstance(Context context) {
    return new ResourceProvider(context);
  }
}
