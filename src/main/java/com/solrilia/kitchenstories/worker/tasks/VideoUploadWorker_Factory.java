/*
 * Builds VideoUploadWorker instances from three injected dependencies plus the context and
 * WorkerParameters WorkManager passes when it wants a worker. createWorker calls get() on each
 * stored provider and passes the results, in constructor order, to the static newInstance; create
 * merely stores the three providers.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import javax.inject.Provider;

public final class VideoUploadWorker_Factory {
    private final Provider<MultipartBodyProviderApi> multipartBodyProvider;
    private final Provider<Ultron> ultronProvider;
    private final Provider<TrackingApi> trackingProvider;

    public VideoUploadWorker_Factory(Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider) {
        this.multipartBodyProvider = multipartBodyProvider;
        this.ultronProvider = ultronProvider;
        this.trackingProvider = trackingProvider;
    }

    public static VideoUploadWorker_Factory create(Provider<MultipartBodyProviderApi> multipartBodyProvider, Provider<Ultron> ultronProvider, Provider<TrackingApi> trackingProvider) {
        return new VideoUploadWorker_Factory(multipartBodyProvider, ultronProvider, trackingProvider);
    }

    /**
     * Argument types are all distinct, so the compiler rejects a reordering; names ending in
     * Provider hold resolved objects here.
     */
    public static VideoUploadWorker newInstance(Context appContext, WorkerParameters workerParams, MultipartBodyProviderApi multipartBodyProvider, Ultron ultronProvider, TrackingApi trackingProvider) {
        return new VideoUploadWorker(appContext, workerParams, multipartBodyProvider, ultronProvider, trackingProvider);
    }

    public VideoUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Providers are asked on every call, so sharing between workers depends on how each
        // provider is scoped.
        return newInstance(appContext, workerParams, multipartBodyProvider.get(), ultronProvider.get(), trackingProvider.get());
    }
}
