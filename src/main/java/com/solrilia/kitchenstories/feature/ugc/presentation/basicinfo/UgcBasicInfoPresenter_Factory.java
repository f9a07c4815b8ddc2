/*
 * Dagger factory that builds UgcBasicInfoPresenter instances from three injected providers. get
 * resolves every provider at call time and passes the results to newInstance, so each call yields
 * a new presenter; create and newInstance offer the same construction as static calls.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcBasicInfoPresenter_Factory implements Factory<UgcBasicInfoPresenter> {

  private final Provider<UgcRepositoryApi> repositoryProvider;

  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<TrackingApi> trackingProvider;

  public UgcBasicInfoPresenter_Factory(Provider<UgcRepositoryApi> repositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider, Provider<TrackingApi> trackingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Calls get on each provider anew, so whether the repository, resources and tracking are shared
   * depends on those providers.
   */
  @Override
  public UgcBasicInfoPresenter get() {
    return newInstance(repositoryProvider.get(), resourceProviderProvider.get(), trackingProvider
                                                                                         .get());
  }

  public static UgcBasicInfoPresenter_Factory create(
      Provider<UgcRepositoryApi> repositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<TrackingApi> trackingProvider) {
    return new UgcBasicInfoPresenter_Factory(repositoryProvider, resourceProviderProvider,
                                             trackingProvider);
  }

  public static UgcBasicInfoPresenter newInstance(UgcRepositoryApi repository,
      ResourceProviderApi resourceProvider, TrackingApi trackingApi) {
    return new UgcBasicInfoPresenter(repository, resourceProvider, trackingApi);
  }
}
