/*
 * Dagger factory that produces RecipeSaveWorker_AssistedFactory objects from four providers
 * captured at construction. get builds a new assisted factory on each call through newInstance. It
 * passes the providers themselves, not their values, so nothing is resolved until that assisted
 * factory creates a worker. create is the static entry that wraps the providers in this class.
 */
package com.solrilia.kitchenstories.worker.tasks;

import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeSaveWorker_AssistedFactory_Factory implements Factory<RecipeSaveWorker_AssistedFactory> {
  /**
   * Stored unresolved; none of these providers is queried anywhere in this class.
   */
  private final Provider<Ultron> ultronProvider;

  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;

  private final Provider<TrackingApi> trackingProvider;

  public RecipeSaveWorker_AssistedFactory_Factory(Provider<Ultron> ultronProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<TrackingApi> trackingProvider) {
    this.ultronProvider = ultronProvider;
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  public static RecipeSaveWorker_AssistedFactory_Factory create(Provider<Ultron> ultronProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<TrackingApi> trackingProvider) {
    return new RecipeSaveWorker_AssistedFactory_Factory(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
  };

  public static RecipeSaveWorker_AssistedFactory newInstance(Provider<Ultron> ultronProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<TrackingApi> trackingProvider) {
    // Skips this class, for callers that already hold the providers and want the assisted factory
    // directly.
    return new RecipeSaveWorker_AssistedFactory(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
  };

  @Override
  public RecipeSaveWorker_AssistedFactory get() {
    // No caching: two calls yield two distinct assisted factories that share the same providers.
    return newInstance(ultronProvider, draftRecipeStoreProvider, utilityRepositoryProvider, trackingProvider);
  }
}
