package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Its single dependency is the draft recipe store provider, kept for the life of this object.
 */
public final class RecipeTitleImageUpdateWorker_AssistedFactory_Factory implements InstanceFactory<RecipeTitleImageUpdateWorker_AssistedFactory> {
  private final InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public RecipeTitleImageUpdateWorker_AssistedFactory_Factory(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  public static RecipeTitleImageUpdateWorker_AssistedFactory_Factory create(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new RecipeTitleImageUpdateWorker_AssistedFactory_Factory(draftRecipeStoreProvider);
  };

  public static RecipeTitleImageUpdateWorker_AssistedFactory newInstance(
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new RecipeTitleImageUpdateWorker_AssistedFactory(draftRecipeStoreProvider);
  };

  @Override
  public RecipeTitleImageUpdateWorker_AssistedFactory get() {
    // Each call yields a separate RecipeTitleImageUpdateWorker_AssistedFactory that shares the
    // same provider, passed on unresolved.
    return newInstance(draftRecipeStoreProvider);
  }
}
