/*
 * Dagger factory that produces VideoUploadWorker_AssistedFactory objects from three providers
 * captured at construction. get delegates to newInstance, which passes the providers unresolved,
 * so no dependency is fetched until a worker is created. create wraps the providers in this class
 * for the graph to hold.
 */
package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoUploadWorker_AssistedFactory_Factory implements Factory<VideoUploadWorker_AssistedFactory> {
  /**
   * Held as providers, not values; this class never calls get on them.
   */
  private final Provider<MultipartBodyProviderApi> multipartBodyProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<TrackingApi> trackingProvider;

  public VideoUploadWorker_AssistedFactory_Factory(
      Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider) {
    this.multipartBodyProvider = multipartBodyProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
  }

  public static VideoUploadWorker_AssistedFactory_Factory create(
      Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider) {
    return new VideoUploadWorker_AssistedFactory_Factory(multipartBodyProvider, ultronProvider, trackingProvider);
  };

  public static VideoUploadWorker_AssistedFactory newInstance(
      Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider) {
    // Builds the assisted factory directly from the given providers without creating this class.
    return new VideoUploadWorker_AssistedFactory(multipartBodyProvider, ultronProvider, trackingProvider);
  };

  @Override
  public VideoUploadWorker_AssistedFactory get() {
    // No caching: each call yields a distinct assisted factory sharing these providers.
    return newInstance(multipartBodyProvider, ultronProvider, trackingProvider);
  }
}
