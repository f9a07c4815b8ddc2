/*
 * Supplies DefaultFeedTrackingHelper instances to Dagger from a TrackingApi provider.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultFeedTrackingHelper_Factory implements Factory<DefaultFeedTrackingHelper> {
  private final Provider<TrackingApi> trackingProvider;

  public DefaultFeedTrackingHelper_Factory(Provider<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public DefaultFeedTrackingHelper get() {
    // Each call builds a new helper with its own position sets and module list, so bookkeeping is
    // not shared between instances from separate calls.
    return newInstance(trackingProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static DefaultFeedTrackingHelper_Factory create(Provider<TrackingApi> trackingProvider) {
    return new DefaultFeedTrackingHelper_Factory(trackingProvider);
  }

  /**
   * Builds a helper directly from an existing TrackingApi, skipping the provider.
   */
  public static DefaultFeedTrackingHelper newInstance(TrackingApi tracking) {
    return new DefaultFeedTrackingHelper(tracking);
  }
}
