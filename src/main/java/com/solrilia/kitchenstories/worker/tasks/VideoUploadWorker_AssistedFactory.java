/*
 * Builds VideoUploadWorker objects for AndroidX WorkManager: the context and WorkerParameters come
 * with each call, and three stored providers supply the multipart body provider, Ultron and
 * tracking dependencies.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import javax.inject.Provider;

public final class VideoUploadWorker_AssistedFactory implements VideoUploadWorker.Factory {
  private final Provider<MultipartBodyProviderApi> multipartBodyProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<TrackingApi> trackingProvider;

  public VideoUploadWorker_AssistedFactory(Provider<MultipartBodyProviderApi> multipartBodyProvider,
      Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider) {
    this.multipartBodyProvider = multipartBodyProvider;
    this.ultronProvider = ultronProvider;
    this.trackingProvider = trackingProvider;
  };

  @Override
  public ListenableWorker createWorker(Context appContext, WorkerParameters workerParams) {
    // All three providers are queried on each call, so every worker gets dependencies resolved at
    // its own creation; the argument order follows the worker constructor.
    return new VideoUploadWorker(appContext, workerParams, multipartBodyProvider.get(), ultronProvider.get(), trackingProvider.get());
  }
}
