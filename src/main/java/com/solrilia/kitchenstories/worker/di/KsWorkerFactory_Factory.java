/*
 * Builds KsWorkerFactory for Dagger: get() reads the worker map from the stored provider on each
 * call and passes it to the static create, which can also take a ready map directly.
 */
package com.solrilia.kitchenstories.worker.di;

import androidx.work.ListenableWorker;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KsWorkerFactory_Factory implements Factory<KsWorkerFactory> {

    private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

    public KsWorkerFactory_Factory(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
        this.workerFactoriesProvider = workerFactoriesProvider;
    }

    public static KsWorkerFactory create(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        return new KsWorkerFactory(workerFactories);
    }

    @Override
    public KsWorkerFactory get() {
        // Nothing is cached, so each get() returns a new KsWorkerFactory around the map the
        // provider returns at that moment.
        return create(workerFactoriesProvider.get());
    }
}
