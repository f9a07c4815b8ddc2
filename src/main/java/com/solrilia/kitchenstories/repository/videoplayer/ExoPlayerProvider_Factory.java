package com.solrilia.kitchenstories.repository.videoplayer;

import android.content.Context;

import unnamed.ch2;
import unnamed.eq0;

public final class ExoPlayerProvider_Factory implements eq0<ExoPlayerProvider> {
  private final ch2<Context> contextProvider;

  public ExoPlayerProvider_Factory(ch2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ExoPlayerProvider_Factory create(ch2<Context> contextProvider) {
    return new ExoPlayerProvider_Factory(contextProvider);
  }

  public static ExoPlayerProvider newInstance(Context appContext) {
    return new ExoPlayerProvider(appContext);
  }

  /**
   * Reads the context from its provider on every call, so each get() yields a new
   * ExoPlayerProvider.
   */
  @Override
  public ExoPlayerProvider get() {
    return newInstance(contextProvider.get());
  }
}
