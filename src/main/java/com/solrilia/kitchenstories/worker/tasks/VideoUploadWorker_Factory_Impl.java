/*
 * Implements VideoUploadWorker.Factory by handing createWorker straight to
 * VideoUploadWorker_Factory. create wraps one new adapter in an InstanceFactory, so that provider
 * returns the same adapter on every get().
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class VideoUploadWorker_Factory_Impl implements VideoUploadWorker.Factory {
    private final VideoUploadWorker_Factory delegateFactory;

    /**
     * Package-private, leaving create as the route from other packages.
     */
    VideoUploadWorker_Factory_Impl(VideoUploadWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public VideoUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.createWorker(appContext, workerParams);
    }

    public static Provider<VideoUploadWorker.Factory> create(VideoUploadWorker_Factory delegateFactory) {
        return InstanceFactory.create(new VideoUploadWorker_Factory_Impl(delegateFactory));
    }
}
