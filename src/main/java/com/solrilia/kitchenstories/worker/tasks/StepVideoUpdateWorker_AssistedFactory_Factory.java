/*
 * Dagger factory that builds StepVideoUpdateWorker_AssistedFactory objects around one draft-recipe
 * store provider, which it hands on without resolving it.
 */
package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StepVideoUpdateWorker_AssistedFactory_Factory implements Factory<StepVideoUpdateWorker_AssistedFactory> {
  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public StepVideoUpdateWorker_AssistedFactory_Factory(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  public static StepVideoUpdateWorker_AssistedFactory_Factory create(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    // Static entry that wraps the provider in this factory; newInstance instead skips it.
    return new StepVideoUpdateWorker_AssistedFactory_Factory(draftRecipeStoreProvider);
  };

  public static StepVideoUpdateWorker_AssistedFactory newInstance(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new StepVideoUpdateWorker_AssistedFactory(draftRecipeStoreProvider);
  };

  @Override
  public StepVideoUpdateWorker_AssistedFactory get() {
    // Each call returns a new assisted factory; all of them share the one stored provider.
    return newInstance(draftRecipeStoreProvider);
  }
}
