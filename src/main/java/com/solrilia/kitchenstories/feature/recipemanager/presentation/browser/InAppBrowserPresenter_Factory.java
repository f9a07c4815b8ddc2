/*
 * Dagger factory that builds InAppBrowserPresenter instances. Each get call reads a TrackingApi
 * from its provider and constructs a new presenter, so nothing is cached here; create wraps a
 * provider, and newInstance calls the constructor directly.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.browser;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InAppBrowserPresenter_Factory implements Factory<InAppBrowserPresenter> {
  private final Provider<TrackingApi> trackingProvider;

  public InAppBrowserPresenter_Factory(Provider<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public InAppBrowserPresenter get() {
    return newInstance(trackingProvider.get());
  }

  public static InAppBrowserPresenter_Factory create(Provider<TrackingApi> trackingProvider) {
    return new InAppBrowserPresenter_Factory(trackingProvider);
  }

  public static InAppBrowserPresenter newInstance(TrackingApi tracking) {
    return new InAppBrowserPresenter(tracking);
  }
}
