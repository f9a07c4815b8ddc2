/*
 * Dagger factory for OvenControlViewModel holding five providers: the Home Connect repository,
 * resource provider, tracking, navigator and error formatter. get resolves every provider at call
 * time and hands the results to newInstance in that fixed order, so each get builds a new view
 * model. Whether the dependencies inside are shared between view models depends only on the
 * providers passed in. create wraps the providers in a factory, and newInstance builds a view
 * model from already resolved dependencies.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OvenControlViewModel_Factory implements Factory<OvenControlViewModel> {
  private final Provider<HomeConnectRepositoryApi> repositoryProvider;

  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<TrackingApi> trackingProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<HomeConnectErrorFormatterApi> errorFormatterProvider;

  public OvenControlViewModel_Factory(Provider<HomeConnectRepositoryApi> repositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider, Provider<TrackingApi> trackingProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<HomeConnectErrorFormatterApi> errorFormatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.trackingProvider = trackingProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public OvenControlViewModel get() {
    // Providers are resolved left to right; if one throws, no view model is built and later
    // providers are not asked.
    return newInstance(repositoryProvider.get(), resourceProviderProvider.get(), trackingProvider.get(), navigatorProvider.get(), errorFormatterProvider.get());
  }

  public static OvenControlViewModel_Factory create(
      Provider<HomeConnectRepositoryApi> repositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<TrackingApi> trackingProvider, Provider<NavigatorMethods> navigatorProvider,
      Provider<HomeConnectErrorFormatterApi> errorFormatterProvider) {
    return new OvenControlViewModel_Factory(repositoryProvider, resourceProviderProvider, trackingProvider, navigatorProvider, errorFormatterProvider);
  }

  /**
   * Passes the resolved dependencies unchanged and in the same order to the view model
   * constructor, bypassing providers entirely.
   */
  public static OvenControlViewModel newInstance(HomeConnectRepositoryApi repository,
      ResourceProviderApi resourceProvider, TrackingApi tracking, NavigatorMethods navigator,
      HomeConnectErrorFormatterApi errorFormatter) {
    return new OvenControlViewModel(repository, resourceProvider, tracking, navigator, errorFormatter);
  }
}
