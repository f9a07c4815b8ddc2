/*
 * Builds SearchInputPresenter instances for dependency injection from five providers, one per
 * constructor dependency. The constructor and create only store the providers. get resolves every
 * provider at call time and hands the values to newInstance, so each get returns a new presenter.
 * The static create and newInstance serve callers that hold providers or ready dependencies
 * respectively.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SearchInputPresenter_Factory implements Factory<SearchInputPresenter> {
  /**
   * One provider per presenter dependency, kept for the factory's lifetime and queried only inside
   * get.
   */
  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<SearchRepositoryApi> searchRepositoryProvider;

  private final Provider<SearchInputResultUseCaseMethods> searchInputResultUseCaseProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public SearchInputPresenter_Factory(Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<SearchRepositoryApi> searchRepositoryProvider,
      Provider<SearchInputResultUseCaseMethods> searchInputResultUseCaseProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchInputResultUseCaseProvider = searchInputResultUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public SearchInputPresenter get() {
    // Providers are read in the presenter constructor's order on every call, so each dependency's
    // lifetime is whatever its provider returns.
    return newInstance(resourceProviderProvider.get(), searchRepositoryProvider.get(), searchInputResultUseCaseProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static SearchInputPresenter_Factory create(
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<SearchRepositoryApi> searchRepositoryProvider,
      Provider<SearchInputResultUseCaseMethods> searchInputResultUseCaseProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new SearchInputPresenter_Factory(resourceProviderProvider, searchRepositoryProvider, searchInputResultUseCaseProvider, navigatorProvider, trackingProvider);
  }

  public static SearchInputPresenter newInstance(ResourceProviderApi resourceProvider,
      SearchRepositoryApi searchRepository,
      SearchInputResultUseCaseMethods searchInputResultUseCase, NavigatorMethods navigator,
      TrackingApi tracking) {
    // Plain constructor call with no provider involved, for callers that already hold the
    // dependencies.
    return new SearchInputPresenter(resourceProvider, searchRepository, searchInputResultUseCase, navigator, tracking);
  }
}
