/*
 * Builds ImageUploadWorker instances by joining five injected dependencies with the context and
 * WorkerParameters that exist only when WorkManager asks for a worker. The constructor and the
 * static create only store providers. createWorker resolves each provider and hands the results,
 * in constructor order, to the static newInstance, which calls the worker constructor directly.
 * ImageUploadWorker_Factory_Impl forwards its calls to createWorker.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import javax.inject.Provider;

public final class ImageUploadWorker_Factory {
    /**
     * Kept as providers so each dependency is fetched for every worker built, not once when this
     * factory is made.
     */
    private final Provider<MultipartBodyProviderApi> multipartBodyProvider;
    private final Provider<FileSystemDataSourceApi> fileSystemDataSource;
    private final Provider<Ultron> ultronProvider;
    private final Provider<TrackingApi> trackingProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;

    public ImageUploadWorker_Factory(Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<FileSystemDataSourceApi> fileSystemDataSource, Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.multipartBodyProvider = multipartBodyProvider;
        this.fileSystemDataSource = fileSystemDataSource;
        this.ultronProvider = ultronProvider;
        this.trackingProvider = trackingProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ImageUploadWorker_Factory create(Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<FileSystemDataSourceApi> fileSystemDataSource, Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new ImageUploadWorker_Factory(multipartBodyProvider, fileSystemDataSource, ultronProvider, trackingProvider, dispatcherProvider);
    }

    /**
     * Parameters whose names end in Provider take resolved objects here; all five types differ, so
     * a reordered argument fails to compile instead of being swapped silently.
     */
    public static ImageUploadWorker newInstance(Context appContext, WorkerParameters workerParams, MultipartBodyProviderApi multipartBodyProvider, FileSystemDataSourceApi fileSystemDataSource, Ultron ultronProvider, TrackingApi trackingProvider, DispatcherProvider dispatcherProvider) {
        return new ImageUploadWorker(appContext, workerParams, multipartBodyProvider, fileSystemDataSource, ultronProvider, trackingProvider, dispatcherProvider);
    }

    public ImageUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Whether two workers share a dependency depends on each provider's scoping; an exception
        // from any get() stops the worker from being built.
        return newInstance(appContext, workerParams, multipartBodyProvider.get(), fileSystemDataSource.get(), ultronProvider.get(), trackingProvider.get(), dispatcherProvider.get());
    }
}
