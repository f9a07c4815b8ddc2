/*
 * Builds StepImageUpdateWorker instances, each pairing a DraftRecipeStoreApi from the stored
 * provider with the context and WorkerParameters of that request. createWorker resolves the
 * provider anew per call and delegates construction to the static newInstance, which create-built
 * factories and direct callers share.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import javax.inject.Provider;

public final class StepImageUpdateWorker_Factory {
    private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

    public StepImageUpdateWorker_Factory(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
        this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    }

    public static StepImageUpdateWorker_Factory create(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
        return new StepImageUpdateWorker_Factory(draftRecipeStoreProvider);
    }

    /**
     * Takes a resolved DraftRecipeStoreApi even though the parameter name ends in Provider.
     */
    public static StepImageUpdateWorker newInstance(Context appContext, WorkerParameters workerParams, DraftRecipeStoreApi draftRecipeStoreProvider) {
        return new StepImageUpdateWorker(appContext, workerParams, draftRecipeStoreProvider);
    }

    public StepImageUpdateWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Store lookup happens here, at worker creation, not when the factory is built.
        return newInstance(appContext, workerParams, draftRecipeStoreProvider.get());
    }
}
