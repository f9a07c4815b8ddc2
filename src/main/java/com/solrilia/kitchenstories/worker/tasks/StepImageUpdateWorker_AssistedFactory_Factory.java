package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Keeps only the draft recipe store provider.
 */
public final class StepImageUpdateWorker_AssistedFactory_Factory implements InstanceFactory<StepImageUpdateWorker_AssistedFactory> {
  private final InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public StepImageUpdateWorker_AssistedFactory_Factory(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  public static StepImageUpdateWorker_AssistedFactory_Factory create(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new StepImageUpdateWorker_AssistedFactory_Factory(draftRecipeStoreProvider);
  };

  public static StepImageUpdateWorker_AssistedFactory newInstance(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new StepImageUpdateWorker_AssistedFactory(draftRecipeStoreProvider);
  };

  @Override
  public StepImageUpdateWorker_AssistedFactory get() {
    // Returns a new StepImageUpdateWorker_AssistedFactory per call; the provider is handed over
    // without being asked for an instance.
    return newInstance(draftRecipeStoreProvider);
  }
}
