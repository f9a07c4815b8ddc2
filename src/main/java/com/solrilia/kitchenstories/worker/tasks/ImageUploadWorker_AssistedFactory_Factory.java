package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Supplies ImageUploadWorker_AssistedFactory instances from five providers, which it holds for as
 * long as it lives.
 */
public final class ImageUploadWorker_AssistedFactory_Factory implements InstanceFactory<ImageUploadWorker_AssistedFactory> {
  private final InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider;

  private final InstanceProvider<FileSystemDataSourceApi> fileSystemProvider;

  private final InstanceProvider<Ultron> ultronProvider;

  private final InstanceProvider<TrackingApi> trackingProvider;

  private final InstanceProvider<DispatcherProvider> dispatcherProvider;

  public ImageUploadWorker_AssistedFactory_Factory(
      InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider,
      InstanceProvider<FileSystemDataSourceApi> fileSystemProvider, InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<TrackingApi> trackingProvider, InstanceProvider<DispatcherProvider> dispatcherProvider) {
    this.multipartBodyProvider = multipartBodyProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ImageUploadWorker_AssistedFactory_Factory create(
      InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider,
      InstanceProvider<FileSystemDataSourceApi> fileSystemProvider, InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<TrackingApi> trackingProvider, InstanceProvider<DispatcherProvider> dispatcherProvider) {
    return new ImageUploadWorker_AssistedFactory_Factory(multipartBodyProvider, fileSystemProvider, ultronProvider, trackingProvider, dispatcherProvider);
  };

  public static ImageUploadWorker_AssistedFactory newInstance(
      InstanceProvider<MultipartBodyProviderApi> multipartBodyProvider,
      InstanceProvider<FileSystemDataSourceApi> fileSystemProvider, InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<TrackingApi> trackingProvider, InstanceProvider<DispatcherProvider> dispatcherProvider) {
    // The argument order must match the ImageUploadWorker_AssistedFactory constructor: multipart
    // body, file system, Ultron, tracking, dispatcher.
    return new ImageUploadWorker_AssistedFactory(multipartBodyProvider, fileSystemProvider, ultronProvider, trackingProvider, dispatcherProvider);
  };

  @Override
  public ImageUploadWorker_AssistedFactory get() {
    // Each get builds a new assisted factory and passes the providers on as they are, so none of
    // them is asked for an instance here.
    return newInstance(multipartBodyProvider, fileSystemProvider, ultronProvider, trackingProvider, dispatcherProvider);
  }
}
