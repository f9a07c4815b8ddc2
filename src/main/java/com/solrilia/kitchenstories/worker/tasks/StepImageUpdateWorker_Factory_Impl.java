/*
 * Lets StepImageUpdateWorker_Factory stand in for the StepImageUpdateWorker.Factory interface by
 * forwarding createWorker as is. create puts one adapter inside an InstanceFactory, which returns
 * that adapter on every get().
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class StepImageUpdateWorker_Factory_Impl implements StepImageUpdateWorker.Factory {
    private final StepImageUpdateWorker_Factory delegateFactory;

    /**
     * Not public, so create is the entry point outside this package.
     */
    StepImageUpdateWorker_Factory_Impl(StepImageUpdateWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public StepImageUpdateWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.createWorker(appContext, workerParams);
    }

    public static Provider<StepImageUpdateWorker.Factory> create(StepImageUpdateWorker_Factory delegateFactory) {
        return InstanceFactory.create(new StepImageUpdateWorker_Factory_Impl(delegateFactory));
    }
}
