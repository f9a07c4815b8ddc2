/*
 * Dagger Factory for RecipeDetailViewModelMapper, built from a resource provider, kitchen
 * preferences and a HomeConnectRepositoryApi. get reads the three providers on each call, in
 * constructor order, and passes the values to newInstance, so every call yields a new mapper;
 * create wraps providers, and newInstance takes ready values.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeDetailViewModelMapper_Factory implements Factory<RecipeDetailViewModelMapper> {
  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider;

  /**
   * The three Provider types differ, so arguments in the wrong order do not compile; the
   * constructor only stores them and resolves nothing.
   */
  public RecipeDetailViewModelMapper_Factory(Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<KitchenPreferencesApi> preferencesProvider, Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.homeConnectRepositoryProvider = homeConnectRepositoryProvider;
  }

  @Override
  public RecipeDetailViewModelMapper get() {
    // A failure in any provider's get propagates from here and no mapper is built.
    return newInstance(resourceProviderProvider.get(), preferencesProvider.get(), homeConnectRepositoryProvider.get());
  }

  public static RecipeDetailViewModelMapper_Factory create(Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<KitchenPreferencesApi> preferencesProvider, Provider<HomeConnectRepositoryApi> homeConnectRepositoryProvider) {
    return new RecipeDetailViewModelMapper_Factory(resourceProviderProvider, preferencesProvider, homeConnectRepositoryProvider);
  }

  public static RecipeDetailViewModelMapper newInstance(ResourceProviderApi resourceProvider,
      KitchenPreferencesApi preferences, HomeConnectRepositoryApi homeConnectRepository) {
    return new RecipeDetailViewModelMapper(resourceProvider, preferences, homeConnectRepository);
  }
}
