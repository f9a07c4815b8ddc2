/*
 * Dagger factory that builds a UgcTagSelectionPresenter from four providers. Each get() asks every
 * provider for an instance and passes them to the constructor in repository, resources, navigator,
 * tracking order, returning a new presenter each time. create() only wraps the providers, and
 * newInstance() uses no providers at all.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UgcTagSelectionPresenter_Factory implements Factory<UgcTagSelectionPresenter> {
  /**
   * The providers are stored, not resolved, so dependencies are fetched only when get() runs.
   */
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public UgcTagSelectionPresenter_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public UgcTagSelectionPresenter get() {
    // Whether presenters share dependencies depends on what each provider returns, since every
    // get() calls all of them again.
    return newInstance(
        ugcRepositoryProvider.get(),
        resourceProviderProvider.get(),
        navigatorProvider.get(),
        trackingProvider.get());
  }

  public static UgcTagSelectionPresenter_Factory create(
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new UgcTagSelectionPresenter_Factory(
        ugcRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Lets callers build a presenter from ready dependencies without any providers.
   */
  public static UgcTagSelectionPresenter newInstance(UgcRepositoryApi ugcRepository,
      ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
    return new UgcTagSelectionPresenter(ugcRepository, resourceProvider, navigator, tracking);
  }
}
