/*
 * Dagger factory that builds a VideoEditPresenter from five providers: local media repository,
 * ExoPlayer provider, navigator, resources and tracking. The providers are stored once at
 * construction. get() reads one value from each provider per call and passes them in constructor
 * order to newInstance, so every get() returns a new presenter. create() wraps a set of providers
 * in a factory, and newInstance() lets a caller that already holds the five dependencies build the
 * presenter directly.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProviderApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoEditPresenter_Factory implements Factory<VideoEditPresenter> {
  private final Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider;

  private final Provider<ExoPlayerProviderApi> exoPlayerProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<TrackingApi> trackingProvider;

  public VideoEditPresenter_Factory(Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<ExoPlayerProviderApi> exoPlayerProvider, Provider<NavigatorMethods> navigatorProvider,
      Provider<ResourceProviderApi> resourceProvider, Provider<TrackingApi> trackingProvider) {
    this.localMediaRepositoryProvider = localMediaRepositoryProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public VideoEditPresenter get() {
    // Providers are read on every call, so whether these dependencies are shared between
    // presenters depends on how each provider is scoped, not on this factory.
    return newInstance(localMediaRepositoryProvider.get(), exoPlayerProvider.get(), navigatorProvider.get(), resourceProvider.get(), trackingProvider.get());
  }

  public static VideoEditPresenter_Factory create(
      Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider,
      Provider<ExoPlayerProviderApi> exoPlayerProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<ResourceProviderApi> resourceProvider,
      Provider<TrackingApi> trackingProvider) {
    return new VideoEditPresenter_Factory(localMediaRepositoryProvider, exoPlayerProvider, navigatorProvider, resourceProvider, trackingProvider);
  }

  public static VideoEditPresenter newInstance(LocalMediaRepositoryApi localMediaRepository,
      ExoPlayerProviderApi exoPlayerProvider, NavigatorMethods navigator,
      ResourceProviderApi resourceProvider, TrackingApi trackingProvider) {
    // The last parameter is the TrackingApi instance itself, not a Provider, despite its name.
    return new VideoEditPresenter(localMediaRepository, exoPlayerProvider, navigator, resourceProvider, trackingProvider);
  }
}
