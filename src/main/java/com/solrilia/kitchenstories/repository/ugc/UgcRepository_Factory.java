/*
 * Dagger factory for UgcRepository that holds six providers: Ultron, the Algolia data source, the
 * draft recipe store, the work scheduler, preferences and the UUID generator. create wraps the
 * providers in a factory, get resolves them and calls newInstance, and newInstance passes the six
 * values to the constructor in the same order. No provider is resolved until get is called.
 */
package com.solrilia.kitchenstories.repository.ugc;

import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.worker.WorkSchedulerApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcRepository_Factory implements Factory<UgcRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider;

  private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

  private final Provider<WorkSchedulerApi> workSchedulerProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<UUIDGeneratorApi> uuidGeneratorProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory does not yet
   * create any dependency.
   */
  public UgcRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      Provider<WorkSchedulerApi> workSchedulerProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<UUIDGeneratorApi> uuidGeneratorProvider) {
    this.ultronProvider = ultronProvider;
    this.algoliaDataSourceProvider = algoliaDataSourceProvider;
    this.draftRecipeStoreProvider = draftRecipeStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public UgcRepository get() {
    // Resolves each provider once per call, in argument order, and returns a new UgcRepository
    // every time; the order must match the UgcRepository constructor, which takes these types
    // positionally.
    return newInstance(ultronProvider.get(), algoliaDataSourceProvider.get(), draftRecipeStoreProvider.get(), workSchedulerProvider.get(), preferencesProvider.get(), uuidGeneratorProvider.get());
  }

  public static UgcRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<AlgoliaDataSourceApi> algoliaDataSourceProvider,
      Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
      Provider<WorkSchedulerApi> workSchedulerProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<UUIDGeneratorApi> uuidGeneratorProvider) {
    return new UgcRepository_Factory(ultronProvider, algoliaDataSourceProvider, draftRecipeStoreProvider, workSchedulerProvider, preferencesProvider, uuidGeneratorProvider);
  }

  /**
   * Static entry for building a repository from ready values without providers. All six parameter
   * types differ, so passing two of them in swapped positions would not compile rather than wire
   * the wrong dependency.
   */
  public static UgcRepository newInstance(Ultron ultron, AlgoliaDataSourceApi algoliaDataSource,
      DraftRecipeStoreApi draftRecipeStore, WorkSchedulerApi workScheduler,
      KitchenPreferencesApi preferences, UUIDGeneratorApi uuidGenerator) {
    return new UgcRepository(ultron, algoliaDataSource, draftRecipeStore, workScheduler, preferences, uuidGenerator);
  }
}
