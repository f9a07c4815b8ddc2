/*
 * Creates DebugModePresenter instances for dependency injection from six providers, one for each
 * constructor argument. get pulls a value from every provider at call time and passes them to
 * newInstance, which calls the constructor, so each get returns a new presenter. create is a
 * static shorthand for the factory constructor, and newInstance lets a caller build a presenter
 * from values it already holds.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.Cache;

public final class DebugModePresenter_Factory implements Factory<DebugModePresenter> {
  /**
   * Providers are stored instead of values, so the dependencies are fetched only when get runs,
   * not when the factory is built.
   */
  private final Provider<FeedRepositoryApi> feedRepositoryProvider;

  private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;

  private final Provider<Cache> httpCacheProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<ResourceProviderApi> resourceProviderProvider;

  private final Provider<TrackingApi> trackingProvider;

  public DebugModePresenter_Factory(Provider<FeedRepositoryApi> feedRepositoryProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider,
      Provider<Cache> httpCacheProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<TrackingApi> trackingProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.trackingProvider = trackingProvider;
  }

  public static DebugModePresenter_Factory create(
      Provider<FeedRepositoryApi> feedRepositoryProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider,
      Provider<Cache> httpCacheProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<ResourceProviderApi> resourceProviderProvider,
      Provider<TrackingApi> trackingProvider) {
    return new DebugModePresenter_Factory(feedRepositoryProvider, utilityRepositoryProvider, httpCacheProvider, preferencesProvider, resourceProviderProvider, trackingProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold all six
   * values.
   */
  public static DebugModePresenter newInstance(FeedRepositoryApi feedRepository,
      UtilityRepositoryApi utilityRepository, Cache httpCache,
      KitchenPreferencesApi preferences, ResourceProviderApi resourceProvider,
      TrackingApi tracking) {
    return new DebugModePresenter(feedRepository, utilityRepository, httpCache, preferences, resourceProvider, tracking);
  }

  @Override
  public DebugModePresenter get() {
    // Argument order must match the presenter constructor; none of the provided values are checked
    // for null here.
    return newInstance(feedRepositoryProvider.get(), utilityRepositoryProvider.get(), httpCacheProvider.get(), preferencesProvider.get(), resourceProviderProvider.get(), trackingProvider.get());
  }
}
