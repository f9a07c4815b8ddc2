package com.solrilia.kitchenstories.datasource.system.cast;

import android.content.Context;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ValueFactory;
import unnamed.ValueProvider;

public final class CastDataSource_Factory implements ValueFactory<CastDataSource> {
  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<TrackingApi> trackingApiProvider;

  public CastDataSource_Factory(ValueProvider<Context> contextProvider,
      ValueProvider<TrackingApi> trackingApiProvider) {
    this.contextProvider = contextProvider;
    this.trackingApiProvider = trackingApiProvider;
  }

  @Override
  public CastDataSource get() {
    // Each call pulls fresh values from both providers and builds a new CastDataSource; nothing is
    // cached between calls.
    return newInstance(contextProvider.get(), trackingApiProvider.get());
  }

  public static CastDataSource_Factory create(ValueProvider<Context> contextProvider,
      ValueProvider<TrackingApi> trackingApiProvider) {
    return new CastDataSource_Factory(contextProvider, trackingApiProvider);
  }

  /**
   * Builds directly from the given values without touching either provider.
   */
  public static CastDataSource newInstance(Context context, TrackingApi trackingApi) {
    return new CastDataSource(context, trackingApi);
  }
}
