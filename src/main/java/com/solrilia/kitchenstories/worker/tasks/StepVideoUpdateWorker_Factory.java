/*
 * Builds StepVideoUpdateWorker instances by combining a DraftRecipeStoreApi from the stored
 * provider with the per-request context and WorkerParameters. Each createWorker call fetches the
 * store from the provider again and passes everything to the static newInstance; create only
 * captures the provider.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import javax.inject.Provider;

public final class StepVideoUpdateWorker_Factory {
    private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

    public StepVideoUpdateWorker_Factory(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
        this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    }

    public static StepVideoUpdateWorker_Factory create(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
        return new StepVideoUpdateWorker_Factory(draftRecipeStoreProvider);
    }

    /**
     * The parameter named draftRecipeStoreProvider receives the store itself, already resolved by
     * the caller.
     */
    public static StepVideoUpdateWorker newInstance(Context appContext, WorkerParameters workerParams, DraftRecipeStoreApi draftRecipeStoreProvider) {
        return new StepVideoUpdateWorker(appContext, workerParams, draftRecipeStoreProvider);
    }

    public StepVideoUpdateWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Any exception from the provider's get() leaves here before the worker is constructed.
        return newInstance(appContext, workerParams, draftRecipeStoreProvider.get());
    }
}
