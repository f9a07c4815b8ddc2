/*
 * Dagger factory that builds RecipeTitleImageUpdateWorker_AssistedFactory objects around one
 * draft-recipe store provider, which it passes on without querying it.
 */
package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeTitleImageUpdateWorker_AssistedFactory_Factory implements Factory<RecipeTitleImageUpdateWorker_AssistedFactory> {
  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  public RecipeTitleImageUpdateWorker_AssistedFactory_Factory(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
  }

  public static RecipeTitleImageUpdateWorker_AssistedFactory_Factory create(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    // Wraps the provider in this factory, while newInstance returns the assisted factory directly.
    return new RecipeTitleImageUpdateWorker_AssistedFactory_Factory(draftRecipeStoreProvider);
  };

  public static RecipeTitleImageUpdateWorker_AssistedFactory newInstance(
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider) {
    return new RecipeTitleImageUpdateWorker_AssistedFactory(draftRecipeStoreProvider);
  };

  @Override
  public RecipeTitleImageUpdateWorker_AssistedFactory get() {
    // Returns a new assisted factory on every call, each holding the same provider.
    return newInstance(draftRecipeStoreProvider);
  }
}
