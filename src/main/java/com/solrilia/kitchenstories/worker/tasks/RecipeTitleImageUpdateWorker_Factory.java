/*
 * Builds RecipeTitleImageUpdateWorker instances from a DraftRecipeStoreApi provider plus the
 * context and WorkerParameters supplied per request. createWorker calls get() on the provider each
 * time and hands the result to the static newInstance; create only wraps the provider.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import javax.inject.Provider;

public final class RecipeTitleImageUpdateWorker_Factory {
    private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

    public RecipeTitleImageUpdateWorker_Factory(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
        this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    }

    public static RecipeTitleImageUpdateWorker_Factory create(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
        return new RecipeTitleImageUpdateWorker_Factory(draftRecipeStoreProvider);
    }

    /**
     * The third parameter receives a resolved store, not a provider, despite its name.
     */
    public static RecipeTitleImageUpdateWorker newInstance(Context appContext, WorkerParameters workerParams, DraftRecipeStoreApi draftRecipeStoreProvider) {
        return new RecipeTitleImageUpdateWorker(appContext, workerParams, draftRecipeStoreProvider);
    }

    public RecipeTitleImageUpdateWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Nothing is cached, so a second call asks the provider again.
        return newInstance(appContext, workerParams, draftRecipeStoreProvider.get());
    }
}
