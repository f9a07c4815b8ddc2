/*
 * Exposes RecipeTitleImageUpdateWorker_Factory through the RecipeTitleImageUpdateWorker.Factory
 * interface, passing context and parameters through untouched. create wraps a single adapter in an
 * InstanceFactory, so callers of that provider all share one adapter.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class RecipeTitleImageUpdateWorker_Factory_Impl implements RecipeTitleImageUpdateWorker.Factory {
    private final RecipeTitleImageUpdateWorker_Factory delegateFactory;

    /**
     * Package-private; other packages obtain an adapter only through create.
     */
    RecipeTitleImageUpdateWorker_Factory_Impl(RecipeTitleImageUpdateWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RecipeTitleImageUpdateWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.createWorker(appContext, workerParams);
    }

    public static Provider<RecipeTitleImageUpdateWorker.Factory> create(RecipeTitleImageUpdateWorker_Factory delegateFactory) {
        return InstanceFactory.create(new RecipeTitleImageUpdateWorker_Factory_Impl(delegateFactory));
    }
}
