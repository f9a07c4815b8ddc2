/*
 * Builds RecipeSaveWorker instances from four injected dependencies plus the context and
 * WorkerParameters given at creation time. The stored providers are only read in createWorker,
 * which resolves each one and passes the values in constructor order to the static newInstance.
 * create builds the factory itself from the same four providers.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import javax.inject.Provider;

public final class RecipeSaveWorker_Factory {
    /**
     * Provider fields defer lookup, so every createWorker call fetches values from whatever scope
     * each provider has.
     */
    private final Provider<Ultron> ultronProvider;
    private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;
    private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;
    private final Provider<TrackingApi> trackingProvider;

    public RecipeSaveWorker_Factory(Provider<Ultron> ultronProvider, Provider<DraftRecipeStoreApi> draftRecipeStoreProvider, Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<TrackingApi> trackingProvider) {
        this.ultronProvider = ultronProvider;
        this.draftRecipeStoreProvider = draftRecipeStoreProvider;
        this.utilityRepositoryProvider = utilityRepositoryProvider;
        this.trackingProvider = trackingProvider;
    }

    public static RecipeSaveWorker_Factory create(Provider<Ultron> ultronProvider, Provider<DraftRecipeStoreApi> draftRecipeStoreProvider, Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<TrackingApi> trackingProvider) {
        return new RecipeSaveWorker_Factory(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
    }

    /**
     * The four parameter types all differ, so mixing up the order is a compile error; the names
     * ending in Provider receive plain objects.
     */
    public static RecipeSaveWorker newInstance(Context appContext, WorkerParameters workerParams, Ultron ultronProvider, DraftRecipeStoreApi draftRecipeStoreProvider, UtilityRepositoryApi utilityRepositoryProvider, TrackingApi trackingProvider) {
        return new RecipeSaveWorker(appContext, workerParams, ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
    }

    public RecipeSaveWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // If any get() throws, no worker is built and the exception leaves createWorker.
        return newInstance(appContext, workerParams, ultronProvider.get(), draftRecipeStoreProvider.get(), utilityRepositoryProvider.get(), trackingProvider.get());
    }
}
