package com.solrilia.kitchenstories.datasource.abtesting;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

public final class ABTestingManager_Factory implements eq0<ABTestingManager> {
  private ch2<TrackingApi> trackingProvider;

  public static ABTestingManager newInstance(TrackingApi tracking) {
    return new ABTestingManager(tracking);
  }

  /**
   * Builds a new manager on every call, and each one starts its own fetch.
   */
  @Override
  public ABTestingManager get() {
    return newInstance(trackingProvider.get());
  }
}
