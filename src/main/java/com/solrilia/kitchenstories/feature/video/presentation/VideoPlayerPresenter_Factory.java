/*
 * Builds VideoPlayerPresenter instances for Dagger from five providers, one per constructor
 * argument. On each call, get asks every provider for a value and passes the values in constructor
 * order to newInstance, which just calls the constructor. create is the static way to build the
 * factory itself.
 */
package com.solrilia.kitchenstories.feature.video.presentation;

import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final Provider<ContentRepositoryApi> contentRepositoryProvider;

  private final Provider<VideoPlayerRepositoryApi> videoPlayerRepositoryProvider;

  private final Provider<LocalizationHelperApi> localizationHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Only stores the providers; nothing is requested from them until get is called.
   */
  public VideoPlayerPresenter_Factory(Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<VideoPlayerRepositoryApi> videoPlayerRepositoryProvider,
      Provider<LocalizationHelperApi> localizationHelperProvider,
      Provider<EventBus> eventBusProvider, Provider<TrackingApi> trackingProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.videoPlayerRepositoryProvider = videoPlayerRepositoryProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // Returns a new presenter on each call; whether its dependencies are shared between calls
    // depends on how the providers are scoped.
    return newInstance(contentRepositoryProvider.get(), videoPlayerRepositoryProvider.get(), localizationHelperProvider.get(), eventBusProvider.get(), trackingProvider.get());
  }

  public static VideoPlayerPresenter_Factory create(
      Provider<ContentRepositoryApi> contentRepositoryProvider,
      Provider<VideoPlayerRepositoryApi> videoPlayerRepositoryProvider,
      Provider<LocalizationHelperApi> localizationHelperProvider,
      Provider<EventBus> eventBusProvider, Provider<TrackingApi> trackingProvider) {
    return new VideoPlayerPresenter_Factory(contentRepositoryProvider, videoPlayerRepositoryProvider, localizationHelperProvider, eventBusProvider, trackingProvider);
  }

  /**
   * Lets callers build a presenter from plain values without providers; the constructor rejects
   * any null argument.
   */
  public static VideoPlayerPresenter newInstance(ContentRepositoryApi contentRepository,
      VideoPlayerRepositoryApi videoPlayerRepository, LocalizationHelperApi localizationHelper,
      EventBus eventBus, TrackingApi tracking) {
    return new VideoPlayerPresenter(contentRepository, videoPlayerRepository, localizationHelper, eventBus, tracking);
  }
}
