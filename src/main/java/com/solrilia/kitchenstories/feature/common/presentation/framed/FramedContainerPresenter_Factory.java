/*
 * Dagger factory that builds a FramedContainerPresenter. Each get call asks the tracking provider
 * again and returns a new presenter.
 */
package com.solrilia.kitchenstories.feature.common.presentation.framed;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FramedContainerPresenter_Factory implements Factory<FramedContainerPresenter> {
  private final Provider<TrackingApi> trackingProvider;

  public FramedContainerPresenter_Factory(Provider<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static FramedContainerPresenter_Factory create(
      Provider<TrackingApi> trackingProvider) {
    return new FramedContainerPresenter_Factory(trackingProvider);
  }

  /**
   * Builds the presenter directly from an already resolved dependency, without going through any
   * provider.
   */
  public static FramedContainerPresenter newInstance(TrackingApi tracking) {
    return new FramedContainerPresenter(tracking);
  }

  @Override
  public FramedContainerPresenter get() {
    return newInstance(trackingProvider.get());
  }
}
