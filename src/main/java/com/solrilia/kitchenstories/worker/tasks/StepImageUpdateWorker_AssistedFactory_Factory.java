/*
 * Dagger factory that builds StepImageUpdateWorker_AssistedFactory objects around one draft-recipe
 * store provider, which it hands on without resolving it.
 */
package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StepImageUpdateWorker_AssistedFactory_Factory implements Factory<StepImageUpdateWorker_AssistedFactory> {
  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public StepImageUpdateWorker_AssistedFactory_Factory(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  public static StepImageUpdateWorker_AssistedFactory_Factory create(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    // Static entry that wraps the provider in this factory, to be kept and queried later through
    // get.
    return new StepImageUpdateWorker_AssistedFactory_Factory(draftRecipeStoreProvider);
  };

  public static StepImageUpdateWorker_AssistedFactory newInstance(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new StepImageUpdateWorker_AssistedFactory(draftRecipeStoreProvider);
  };

  @Override
  public StepImageUpdateWorker_AssistedFactory get() {
    // Not cached: each call creates a new assisted factory around the same provider.
    return newInstance(draftRecipeStoreProvider);
  }
}
