/*
 * Supplies DefaultFirebaseFeedTrackingHelper instances to Dagger from a TrackingApi provider.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultFirebaseFeedTrackingHelper_Factory implements Factory<DefaultFirebaseFeedTrackingHelper> {
  private final Provider<TrackingApi> trackingProvider;

  public DefaultFirebaseFeedTrackingHelper_Factory(Provider<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public DefaultFirebaseFeedTrackingHelper get() {
    // Every call fetches the tracking API again and returns a new helper with its own module list.
    return newInstance(trackingProvider.get());
  }

  public static DefaultFirebaseFeedTrackingHelper_Factory create(
      Provider<TrackingApi> trackingProvider) {
    return new DefaultFirebaseFeedTrackingHelper_Factory(trackingProvider);
  }

  /**
   * Direct construction for callers that already hold the tracking API, skipping the provider.
   */
  public static DefaultFirebaseFeedTrackingHelper newInstance(TrackingApi firebaseTracking) {
    return new DefaultFirebaseFeedTrackingHelper(firebaseTracking);
  }
}
