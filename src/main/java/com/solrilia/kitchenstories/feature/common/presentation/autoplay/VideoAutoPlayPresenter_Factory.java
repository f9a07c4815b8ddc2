/*
 * Builds VideoAutoPlayPresenter instances from three injected providers in the Dagger Factory
 * style. create wraps the providers, and get pulls one value from each provider and passes them to
 * newInstance, so every get call yields a new presenter.
 */
package com.solrilia.kitchenstories.feature.common.presentation.autoplay;

import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoAutoPlayPresenter_Factory
    implements Factory<VideoAutoPlayPresenter> {
  /**
   * Held unchanged for the factory's lifetime and read again on every get.
   */
  private final Provider<VideoPlayerRepositoryApi> videoPlayerRepositoryProvider;

  private final Provider<LocalizationHelperApi> localizationHelperProvider;

  private final Provider<TrackingApi> trackingProvider;

  public VideoAutoPlayPresenter_Factory(
      Provider<VideoPlayerRepositoryApi> videoPlayerRepositoryProvider,
      Provider<LocalizationHelperApi> localizationHelperProvider,
      Provider<TrackingApi> trackingProvider
  ) {
    this.videoPlayerRepositoryProvider = videoPlayerRepositoryProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.trackingProvider = trackingProvider;
  }

  public static VideoAutoPlayPresenter_Factory create(
      Provider<VideoPlayerRepositoryApi> videoPlayerRepositoryProvider,
      Provider<LocalizationHelperApi> localizationHelperProvider,
      Provider<TrackingApi> trackingProvider) {
    return new VideoAutoPlayPresenter_Factory(
        videoPlayerRepositoryProvider, localizationHelperProvider, trackingProvider);
  }

  /**
   * Constructs the presenter directly from ready dependencies, for callers that bypass the
   * providers.
   */
  public static VideoAutoPlayPresenter newInstance(
      VideoPlayerRepositoryApi videoPlayerRepository,
      LocalizationHelperApi localizationHelper,
      TrackingApi tracking) {
    return new VideoAutoPlayPresenter(videoPlayerRepository, localizationHelper, tracking);
  }

  /**
   * Providers are queried in constructor order on each call, so the providers decide how the
   * dependencies are scoped.
   */
  @Override
  public VideoAutoPlayPresenter get() {
    return newInstance(
        videoPlayerRepositoryProvider.get(), localizationHelperProvider.get(), trackingProvider.get());
  }
}
