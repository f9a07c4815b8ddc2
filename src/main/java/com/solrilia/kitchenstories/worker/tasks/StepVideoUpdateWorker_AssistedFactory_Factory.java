package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Keeps only the draft recipe store provider.
 */
public final class StepVideoUpdateWorker_AssistedFactory_Factory implements InstanceFactory<StepVideoUpdateWorker_AssistedFactory> {
  private final InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public StepVideoUpdateWorker_AssistedFactory_Factory(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  public static StepVideoUpdateWorker_AssistedFactory_Factory create(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new StepVideoUpdateWorker_AssistedFactory_Factory(draftRecipeStoreProvider);
  };

  public static StepVideoUpdateWorker_AssistedFactory newInstance(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new StepVideoUpdateWorker_AssistedFactory(draftRecipeStoreProvider);
  };

  @Override
  public StepVideoUpdateWorker_AssistedFactory get() {
    // Returns a new StepVideoUpdateWorker_AssistedFactory per call; the provider is handed over
    // without being asked for an instance.
    return newInstance(draftRecipeStoreProvider);
  }
}
