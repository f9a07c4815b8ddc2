/*
 * Builds DefaultFeedAdManager instances for Dagger from providers of an ad loader wrapper and a
 * tracking API.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.ads.AdLoaderWrapper;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultFeedAdManager_Factory implements Factory<DefaultFeedAdManager> {
  private final Provider<AdLoaderWrapper> adLoaderWrapperProvider;

  private final Provider<TrackingApi> trackingApiProvider;

  public DefaultFeedAdManager_Factory(Provider<AdLoaderWrapper> adLoaderWrapperProvider,
      Provider<TrackingApi> trackingApiProvider) {
    this.adLoaderWrapperProvider = adLoaderWrapperProvider;
    this.trackingApiProvider = trackingApiProvider;
  }

  @Override
  public DefaultFeedAdManager get() {
    // Each call asks both providers again and constructs a new manager, so two get() calls never
    // return the same manager object.
    return newInstance(adLoaderWrapperProvider.get(), trackingApiProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static DefaultFeedAdManager_Factory create(
      Provider<AdLoaderWrapper> adLoaderWrapperProvider, Provider<TrackingApi> trackingApiProvider) {
    return new DefaultFeedAdManager_Factory(adLoaderWrapperProvider, trackingApiProvider);
  }

  /**
   * Constructs a manager directly from dependencies the caller already holds, skipping the
   * providers.
   */
  public static DefaultFeedAdManager newInstance(AdLoaderWrapper adLoaderWrapper,
      TrackingApi trackingApi) {
    return new DefaultFeedAdManager(adLoaderWrapper, trackingApi);
  }
}
