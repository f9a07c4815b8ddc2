/*
 * Dagger factory for VideoPlayerRepository. It takes six dependency providers: Ultron,
 * preferences, the ExoPlayerProviderApi, a wake lock wrapper, tracking and connectivity. The
 * constructor and create only store the providers, and nothing is resolved until get. get calls
 * each provider in that order and passes the results to newInstance. newInstance is the plain
 * constructor call, for callers that already hold the dependencies.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class VideoPlayerRepository_Factory implements Factory<VideoPlayerRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  /**
   * Typed as the interface, so any ExoPlayerProviderApi implementation bound in the graph is used,
   * not only ExoPlayerProvider.
   */
  private final Provider<ExoPlayerProviderApi> exoPlayerProviderProvider;

  private final Provider<WakeLockWrapperApi> wakeLockProvider;

  private final Provider<TrackingApi> trackingProvider;

  private final Provider<ConnectivityProviderApi> connectivityProvider;

  /**
   * Only keeps references. No provider is called here, so building the factory creates none of the
   * dependencies.
   */
  public VideoPlayerRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<ExoPlayerProviderApi> exoPlayerProviderProvider,
      Provider<WakeLockWrapperApi> wakeLockProvider,
      Provider<TrackingApi> trackingProvider,
      Provider<ConnectivityProviderApi> connectivityProvider) {
    this.ultronProvider = ultronProvider;
    this.preferencesProvider = preferencesProvider;
    this.exoPlayerProviderProvider = exoPlayerProviderProvider;
    this.wakeLockProvider = wakeLockProvider;
    this.trackingProvider = trackingProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static VideoPlayerRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<ExoPlayerProviderApi> exoPlayerProviderProvider,
      Provider<WakeLockWrapperApi> wakeLockProvider,
      Provider<TrackingApi> trackingProvider,
      Provider<ConnectivityProviderApi> connectivityProvider) {
    return new VideoPlayerRepository_Factory(ultronProvider, preferencesProvider, exoPlayerProviderProvider, wakeLockProvider, trackingProvider, connectivityProvider);
  }

  public static VideoPlayerRepository newInstance(Ultron ultron,
      KitchenPreferencesApi preferences, ExoPlayerProviderApi exoPlayerProvider,
      WakeLockWrapperApi wakeLockWrapper, TrackingApi tracking,
      ConnectivityProviderApi connectivityProvider) {
    return new VideoPlayerRepository(ultron, preferences, exoPlayerProvider, wakeLockWrapper, tracking, connectivityProvider);
  }

  @Override
  public VideoPlayerRepository get() {
    // Every call resolves all six providers again and constructs a new repository. Whether a
    // dependency is shared across calls depends on what its provider returns.
    return newInstance(ultronProvider.get(), preferencesProvider.get(), exoPlayerProviderProvider.get(), wakeLockProvider.get(), trackingProvider.get(), connectivityProvider.get());
  }
}
