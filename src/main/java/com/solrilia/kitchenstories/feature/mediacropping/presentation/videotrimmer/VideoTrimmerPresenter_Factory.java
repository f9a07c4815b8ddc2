/*
 * Supplies VideoTrimmerPresenter instances to Dagger. It holds providers for local media,
 * navigation and tracking and leaves them unresolved until get() is called, so building the
 * factory asks nothing of them. The static create method constructs the factory the same way.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoTrimmerPresenter_Factory implements Factory<VideoTrimmerPresenter> {
  public final Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider;

  public final Provider<NavigatorMethods> navigatorProvider;

  public final Provider<TrackingApi> trackingProvider;

  public VideoTrimmerPresenter_Factory(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.localMediaRepositoryProvider = localMediaRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public VideoTrimmerPresenter get() {
    // Providers are queried in field order and their values are passed positionally to the
    // presenter constructor, so both orders must stay aligned. Each call returns a new presenter.
    return new VideoTrimmerPresenter(localMediaRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static VideoTrimmerPresenter_Factory create(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new VideoTrimmerPresenter_Factory(localMediaRepositoryProvider, navigatorProvider, trackingProvider);
  }
}
