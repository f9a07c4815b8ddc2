/*
 * Dagger factory that builds ImageUploadWorker_AssistedFactory objects from five providers
 * captured at construction. get passes the providers themselves, not their values, so nothing is
 * resolved here and resolution is left to the created assisted factory. create is the static entry
 * that wraps the providers in this class. newInstance skips this class and builds the assisted
 * factory directly, and get simply delegates to it, returning a new object on every call.
 */
package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageUploadWorker_AssistedFactory_Factory implements Factory<ImageUploadWorker_AssistedFactory> {
  /**
   * Each field holds a provider, not a resolved dependency, and get passes them on unchanged.
   */
  private final Provider<MultipartBodyProviderApi> multipartBodyProvider;

  private final Provider<FileSystemDataSourceApi> fileSystemProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<TrackingApi> trackingProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ImageUploadWorker_AssistedFactory_Factory(
      Provider<MultipartBodyProviderApi> multipartBodyProvider,
      Provider<FileSystemDataSourceApi> fileSystemProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.multipartBodyProvider = multipartBodyProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ImageUploadWorker_AssistedFactory_Factory create(
      Provider<MultipartBodyProviderApi> multipartBodyProvider,
      Provider<FileSystemDataSourceApi> fileSystemProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Wraps the providers so the graph can store this factory and query it later through get.
    return new ImageUploadWorker_AssistedFactory_Factory(multipartBodyProvider, fileSystemProvider, ultronProvider, trackingProvider, dispatcherProvider);
  };

  public static ImageUploadWorker_AssistedFactory newInstance(
      Provider<MultipartBodyProviderApi> multipartBodyProvider,
      Provider<FileSystemDataSourceApi> fileSystemProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // The arguments follow the target constructor's order, and since each provider has a different
    // type parameter, swapping two of them would not compile.
    return new ImageUploadWorker_AssistedFactory(multipartBodyProvider, fileSystemProvider, ultronProvider, trackingProvider, dispatcherProvider);
  };

  @Override
  public ImageUploadWorker_AssistedFactory get() {
    return newInstance(multipartBodyProvider, fileSystemProvider, ultronProvider, trackingProvider, dispatcherProvider);
  }
}
