package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Holds the four providers for as long as this object lives.
 */
public final class RecipeSaveWorker_AssistedFactory_Factory implements InstanceFactory<RecipeSaveWorker_AssistedFactory> {
  private final InstanceProvider<Ultron> ultronProvider;

  private final InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  private final InstanceProvider<UtilityRepositoryApi> utilityRepositoryProvider;

  private final InstanceProvider<TrackingApi> trackingProvider;

  public RecipeSaveWorker_AssistedFactory_Factory(InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      InstanceProvider<UtilityRepositoryApi> utilityRepositoryProvider, InstanceProvider<TrackingApi> trackingProvider) {
    this.ultronProvider = ultronProvider;
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  public static RecipeSaveWorker_AssistedFactory_Factory create(InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      InstanceProvider<UtilityRepositoryApi> utilityRepositoryProvider, InstanceProvider<TrackingApi> trackingProvider) {
    return new RecipeSaveWorker_AssistedFactory_Factory(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
  };

  public static RecipeSaveWorker_AssistedFactory newInstance(InstanceProvider<Ultron> ultronProvider,
      InstanceProvider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      InstanceProvider<UtilityRepositoryApi> utilityRepositoryProvider, InstanceProvider<TrackingApi> trackingProvider) {
    // The order is Ultron, draft recipe store, utility repository, tracking, as the constructor
    // expects; swapping two providers fails to compile because their type arguments differ.
    return new RecipeSaveWorker_AssistedFactory(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
  };

  @Override
  public RecipeSaveWorker_AssistedFactory get() {
    // Returns a new RecipeSaveWorker_AssistedFactory on each call and hands over the providers
    // without asking any of them for an instance.
    return newInstance(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
  }
}
