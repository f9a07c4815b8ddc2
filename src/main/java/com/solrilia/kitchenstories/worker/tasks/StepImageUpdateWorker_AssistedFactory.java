/*
 * Builds StepImageUpdateWorker objects for AndroidX WorkManager from a per-run context and
 * WorkerParameters plus one stored draft-recipe store provider.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import javax.inject.Provider;

public final class StepImageUpdateWorker_AssistedFactory implements StepImageUpdateWorker.Factory {
  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public StepImageUpdateWorker_AssistedFactory(Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  };

  @Override
  public ListenableWorker createWorker(Context appContext, WorkerParameters workerParams) {
    // The provider is queried on every call, so each worker gets the store resolved at its own
    // creation.
    return new StepImageUpdateWorker(appContext, workerParams, draftRecipeStoreProvider.get());
  }
}
