/*
 * Supplies CastDataSource objects to Dagger: each get() call pulls a Context and a TrackingApi
 * from the two stored providers and builds a fresh CastDataSource, so nothing is cached here.
 */
package com.solrilia.kitchenstories.datasource.system.cast;

import android.content.Context;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastDataSource_Factory implements Factory<CastDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackingApi> trackingApiProvider;

  public CastDataSource_Factory(Provider<Context> contextProvider,
      Provider<TrackingApi> trackingApiProvider) {
    this.contextProvider = contextProvider;
    this.trackingApiProvider = trackingApiProvider;
  }

  @Override
  public CastDataSource get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // TrackingApi provider on every call.
    return newInstance(contextProvider.get(), trackingApiProvider.get());
  }

  public static CastDataSource_Factory create(Provider<Context> contextProvider,
      Provider<TrackingApi> trackingApiProvider) {
    return new CastDataSource_Factory(contextProvider, trackingApiProvider);
  }

  public static CastDataSource newInstance(Context context, TrackingApi trackingApi) {
    // Public and static, so callers that already hold both values can build one without any
    // provider.
    return new CastDataSource(context, trackingApi);
  }
}
