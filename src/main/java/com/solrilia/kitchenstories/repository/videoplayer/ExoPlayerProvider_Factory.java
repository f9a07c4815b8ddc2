/*
 * Dagger factory for ExoPlayerProvider. create stores the Context provider, newInstance builds
 * directly from a Context, and get combines the two.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ExoPlayerProvider_Factory implements Factory<ExoPlayerProvider> {
  private final Provider<Context> contextProvider;

  public ExoPlayerProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ExoPlayerProvider_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerProvider_Factory(contextProvider);
  }

  public static ExoPlayerProvider newInstance(Context appContext) {
    return new ExoPlayerProvider(appContext);
  }

  @Override
  public ExoPlayerProvider get() {
    // Each call resolves the Context and returns a new ExoPlayerProvider, and nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }
}
