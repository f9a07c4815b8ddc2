package com.solrilia.kitchenstories.repository.videoplayer;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a new VideoPlayerRepository on every get(), pulling each of the six dependencies from its
 * provider at that moment; nothing is cached here.
 */
public final class VideoPlayerRepository_Factory implements eq0<VideoPlayerRepository> {
  private final ch2<Ultron> ultronProvider;

  private final ch2<KitchenPreferencesApi> preferencesProvider;

  private final ch2<ExoPlayerProviderApi> exoPlayerProviderProvider;

  private final ch2<WakeLockWrapperApi> wakeLockProvider;

  private final ch2<TrackingApi> trackingProvider;

  private final ch2<ConnectivityProviderApi> connectivityProvider;

  /**
   * Providers are only stored; none is read until get() is called.
   */
  public VideoPlayerRepository_Factory(ch2<Ultron> ultronProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<ExoPlayerProviderApi> exoPlayerProviderProvider,
      ch2<WakeLockWrapperApi> wakeLockProvider,
      ch2<TrackingApi> trackingProvider,
      ch2<ConnectivityProviderApi> connectivityProvider) {
    this.ultronProvider = ultronProvider;
    this.preferencesProvider = preferencesProvider;
    this.exoPlayerProviderProvider = exoPlayerProviderProvider;
    this.wakeLockProvider = wakeLockProvider;
    this.trackingProvider = trackingProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Same parameter order as the constructor; each call returns a new factory.
   */
  public static VideoPlayerRepository_Factory create(ch2<Ultron> ultronProvider,
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<ExoPlayerProviderApi> exoPlayerProviderProvider,
      ch2<WakeLockWrapperApi> wakeLockProvider,
      ch2<TrackingApi> trackingProvider,
      ch2<ConnectivityProviderApi> connectivityProvider) {
    return new VideoPlayerRepository_Factory(ultronProvider, preferencesProvider, exoPlayerProviderProvider, wakeLockProvider, trackingProvider, connectivityProvider);
  }

  /**
   * Argument order must match the VideoPlayerRepository constructor; all six types differ, so a
   * swapped pair fails to compile.
   */
  public static VideoPlayerRepository newInstance(Ultron ultron,
      KitchenPreferencesApi preferences, ExoPlayerProviderApi exoPlayerProvider,
      WakeLockWrapperApi wakeLockWrapper, TrackingApi tracking,
      ConnectivityProviderApi connectivityProvider) {
    return new VideoPlayerRepository(ultron, preferences, exoPlayerProvider, wakeLockWrapper, tracking, connectivityProvider);
  }

  @Override
  public VideoPlayerRepository get() {
    return newInstance(ultronProvider.get(), preferencesProvider.get(), exoPlayerProviderProvider.get(), wakeLockProvider.get(), trackingProvider.get(), connectivityProvider.get());
  }
}
