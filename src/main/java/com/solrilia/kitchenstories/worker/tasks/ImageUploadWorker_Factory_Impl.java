/*
 * Serves the ImageUploadWorker.Factory interface by forwarding createWorker unchanged to
 * ImageUploadWorker_Factory. create wraps one new adapter in an InstanceFactory, whose get()
 * returns that same adapter every time.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class ImageUploadWorker_Factory_Impl implements ImageUploadWorker.Factory {
    private final ImageUploadWorker_Factory delegateFactory;

    /**
     * Package-private, so code outside this package goes through create.
     */
    ImageUploadWorker_Factory_Impl(ImageUploadWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ImageUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.createWorker(appContext, workerParams);
    }

    public static Provider<ImageUploadWorker.Factory> create(ImageUploadWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ImageUploadWorker_Factory_Impl(delegateFactory));
    }
}
