package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Holds three providers for the whole life of this object.
 */
public final class VideoUploadWorker_AssistedFactory_Factory implements InstanceFactory<VideoUploadWorker_AssistedFactory> {
  private final InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider;

  private final InstanceProvider<Ultron> ultronProvider;

  private final InstanceProvider<TrackingApi> trackingProvider;

  public VideoUploadWorker_AssistedFactory_Factory(
      InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider, InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<TrackingApi> trackingProvider) {
    this.multipartBodyProvider = multipartBodyProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
  }

  public static VideoUploadWorker_AssistedFactory_Factory create(
      InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider, InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<TrackingApi> trackingProvider) {
    return new VideoUploadWorker_AssistedFactory_Factory(multipartBodyProvider, ultronProvider, trackingProvider);
  };

  public static VideoUploadWorker_AssistedFactory newInstance(
      InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider, InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<TrackingApi> trackingProvider) {
    // The argument order matches that factory's constructor: multipart body, Ultron, tracking.
    return new VideoUploadWorker_AssistedFactory(multipartBodyProvider, ultronProvider, trackingProvider);
  };

  @Override
  public VideoUploadWorker_AssistedFactory get() {
    // Each call builds a new VideoUploadWorker_AssistedFactory and passes the three providers
    // through unresolved, so nothing is instantiated here.
    return newInstance(multipartBodyProvider, ultronProvider, trackingProvider);
  }
}
