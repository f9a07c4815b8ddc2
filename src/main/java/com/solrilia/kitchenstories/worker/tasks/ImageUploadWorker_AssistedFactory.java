/*
 * Builds ImageUploadWorker instances through ImageUploadWorker.Factory, passing the runtime
 * Context and WorkerParameters along with five dependencies. The factory keeps Providers rather
 * than instances and calls get() on each one inside createWorker. Each worker therefore receives
 * whatever its providers hand out when it is created, not objects fixed when the factory was
 * built.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import javax.inject.Provider;

public final class ImageUploadWorker_AssistedFactory implements ImageUploadWorker.Factory {
  private final Provider<MultipartBodyProviderApi> multipartBodyProvider;

  private final Provider<FileSystemDataSourceApi> fileSystemProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<TrackingApi> trackingProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ImageUploadWorker_AssistedFactory(Provider<MultipartBodyProviderApi> multipartBodyProvider,
      Provider<FileSystemDataSourceApi> fileSystemProvider, Provider<Ultron> ultronProvider,
      Provider<TrackingApi> trackingProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.multipartBodyProvider = multipartBodyProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ListenableWorker createWorker(Context appContext, WorkerParameters workerParams) {
    // The arguments follow ImageUploadWorker's constructor: context and parameters first, then the
    // five dependencies in the order the fields are declared.
    return new ImageUploadWorker(appContext, workerParams, multipartBodyProvider.get(), fileSystemProvider.get(),
        ultronProvider.get(), trackingProvider.get(), dispatcherProvider.get());
  }
}
