/*
 * Dagger factory that creates a UgcTagPresenter from four providers, one for each constructor
 * dependency.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcTagPresenter_Factory implements Factory<UgcTagPresenter> {
  /**
   * The factory holds the providers themselves rather than their values, so each get() asks every
   * provider again.
   */
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public UgcTagPresenter_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<ResourceProviderApi> resourceProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public UgcTagPresenter get() {
    // Every call builds a new presenter; whether its dependencies are shared between presenters
    // depends on how each provider is scoped.
    return newInstance(ugcRepositoryProvider.get(), resourceProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static UgcTagPresenter_Factory create(Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<ResourceProviderApi> resourceProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    // Wraps the providers without calling them, so no dependency is resolved until get() is
    // called.
    return new UgcTagPresenter_Factory(ugcRepositoryProvider, resourceProvider, navigatorProvider, trackingProvider);
  }

  public static UgcTagPresenter newInstance(UgcRepositoryApi ugcRepository,
      ResourceProviderApi resourceProvider, NavigatorMethods navigator, TrackingApi tracking) {
    // Builds the presenter directly from values that are already resolved, without going through
    // the providers.
    return new UgcTagPresenter(ugcRepository, resourceProvider, navigator, tracking);
  }
}
