/*
 * Adapter from RecipeSaveWorker_Factory to the RecipeSaveWorker.Factory interface: createWorker
 * passes its two arguments straight through and adds nothing. create returns an InstanceFactory
 * holding one adapter, so every get() on that provider yields the same object.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class RecipeSaveWorker_Factory_Impl implements RecipeSaveWorker.Factory {
    private final RecipeSaveWorker_Factory delegateFactory;

    RecipeSaveWorker_Factory_Impl(RecipeSaveWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RecipeSaveWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.createWorker(appContext, workerParams);
    }

    public static Provider<RecipeSaveWorker.Factory> create(RecipeSaveWorker_Factory delegateFactory) {
        return InstanceFactory.create(new RecipeSaveWorker_Factory_Impl(delegateFactory));
    }
}
