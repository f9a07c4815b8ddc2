/*
 * Dagger factory that creates a fresh ABTestingManager on every get(), taking the TrackingApi from
 * the provider each time.
 */
package com.solrilia.kitchenstories.datasource.abtesting;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ABTestingManager_Factory implements Factory<ABTestingManager> {
  private Provider<TrackingApi> trackingProvider;

  public ABTestingManager_Factory(Provider<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  /**
   * Lets code build a manager without a provider; each instance starts its own Remote Config fetch
   * in its constructor.
   */
  public static ABTestingManager newInstance(TrackingApi tracking) {
    return new ABTestingManager(tracking);
  }

  @Override
  public ABTestingManager get() {
    return newInstance(trackingProvider.get());
  }
}
