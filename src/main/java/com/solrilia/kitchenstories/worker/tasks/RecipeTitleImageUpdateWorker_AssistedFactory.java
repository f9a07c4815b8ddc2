/*
 * Builds RecipeTitleImageUpdateWorker objects for AndroidX WorkManager from a per-run context and
 * WorkerParameters plus one stored draft-recipe store provider.
 */
package com.solrilia.kitchenstories.worker.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import javax.inject.Provider;

public final class RecipeTitleImageUpdateWorker_AssistedFactory implements RecipeTitleImageUpdateWorker.Factory {
  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public RecipeTitleImageUpdateWorker_AssistedFactory(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  };

  @Override
  public ListenableWorker createWorker(Context appContext, WorkerParameters workerParams) {
    // The store is taken from its provider on each call, so every worker gets what the binding
    // yields at its creation.
    return new RecipeTitleImageUpdateWorker(appContext, workerParams, draftRecipeStoreProvider.get());
  }
}
