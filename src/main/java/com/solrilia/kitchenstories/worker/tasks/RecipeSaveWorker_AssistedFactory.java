/*
 * Builds RecipeSaveWorker objects for AndroidX WorkManager: the caller supplies the application
 * context and WorkerParameters for each run, and the four stored providers supply the remaining
 * dependencies. The object keeps no state beyond those providers, so one instance can create any
 * number of workers.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import javax.inject.Provider;

public final class RecipeSaveWorker_AssistedFactory implements RecipeSaveWorker.Factory {
  private final Provider<Ultron> ultronProvider;

  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;

  private final Provider<TrackingApi> trackingProvider;

  public RecipeSaveWorker_AssistedFactory(Provider<Ultron> ultronProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<TrackingApi> trackingProvider) {
    this.ultronProvider = ultronProvider;
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.trackingProvider = trackingProvider;
  };

  @Override
  public ListenableWorker createWorker(Context appContext, WorkerParameters workerParams) {
    // Every provider is queried on each call, so dependencies are resolved when a worker is
    // created, not when this factory is built.
    return new RecipeSaveWorker(appContext, workerParams, ultronProvider.get(), draftRecipeStoreProvider.get(), utilityRepositoryProvider.get(), trackingProvider.get());
  }
}
