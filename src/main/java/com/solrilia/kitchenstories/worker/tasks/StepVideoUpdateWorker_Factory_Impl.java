/*
 * Forwards StepVideoUpdateWorker.Factory calls to StepVideoUpdateWorker_Factory without changing
 * the arguments. create stores one adapter in an InstanceFactory, so every get() on the returned
 * provider gives back that adapter.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class StepVideoUpdateWorker_Factory_Impl implements StepVideoUpdateWorker.Factory {
    private final StepVideoUpdateWorker_Factory delegateFactory;

    /**
     * Package-private constructor; outside code reaches the adapter only via create.
     */
    StepVideoUpdateWorker_Factory_Impl(StepVideoUpdateWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public StepVideoUpdateWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.createWorker(appContext, workerParams);
    }

    public static Provider<StepVideoUpdateWorker.Factory> create(StepVideoUpdateWorker_Factory delegateFactory) {
        return InstanceFactory.create(new StepVideoUpdateWorker_Factory_Impl(delegateFactory));
    }
}
