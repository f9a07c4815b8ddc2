package com.solrilia.kitchenstories.feature.recipemanager.presentation.browser;

import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

public final class InAppBrowserPresenter_Factory implements eq0<InAppBrowserPresenter> {
  private final ch2<TrackingApi> trackingProvider;

  public InAppBrowserPresenter_Factory(ch2<TrackingApi> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public InAppBrowserPresenter get() {
    // Builds a new presenter on every call, using the TrackingApi the provider returns at that
    // moment.
    return newInstance(trackingProvider.get());
  }

  public static InAppBrowserPresenter_Factory create(ch2<TrackingApi> trackingProvider) {
    return new InAppBrowserPresenter_Factory(trackingProvider);
  }

  public static InAppBrowserPresenter newInstance(TrackingApi tracking) {
    return new InAppBrowserPresenter(tracking);
  }
}
