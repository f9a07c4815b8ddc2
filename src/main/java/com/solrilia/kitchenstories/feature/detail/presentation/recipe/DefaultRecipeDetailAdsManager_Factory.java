/*
 * Dagger Factory that builds a DefaultRecipeDetailAdsManager from an ad loader wrapper, a tracking
 * API and a list of strings. Each get call reads all three providers in constructor order and
 * passes the results to newInstance, so every call yields a new manager. create and newInstance
 * are static entry points that take providers or ready values.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.ads.AdLoaderWrapper;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultRecipeDetailAdsManager_Factory implements Factory<DefaultRecipeDetailAdsManager> {
  private final Provider<AdLoaderWrapper> adLoaderWrapperProvider;

  private final Provider<TrackingApi> trackingApiProvider;

  /**
   * The list is looked up by its full generic type List<String>, so the graph needs a binding for
   * exactly that type.
   */
  private final Provider<List<String>> stringListProvider;

  public DefaultRecipeDetailAdsManager_Factory(Provider<AdLoaderWrapper> adLoaderWrapperProvider,
      Provider<TrackingApi> trackingApiProvider, Provider<List<String>> stringListProvider) {
    this.adLoaderWrapperProvider = adLoaderWrapperProvider;
    this.trackingApiProvider = trackingApiProvider;
    this.stringListProvider = stringListProvider;
  }

  @Override
  public DefaultRecipeDetailAdsManager get() {
    return newInstance(adLoaderWrapperProvider.get(), trackingApiProvider.get(), stringListProvider.get());
  }

  public static DefaultRecipeDetailAdsManager_Factory create(Provider<AdLoaderWrapper> adLoaderWrapperProvider,
      Provider<TrackingApi> trackingApiProvider, Provider<List<String>> stringListProvider) {
    return new DefaultRecipeDetailAdsManager_Factory(adLoaderWrapperProvider, trackingApiProvider, stringListProvider);
  }

  public static DefaultRecipeDetailAdsManager newInstance(AdLoaderWrapper adLoaderWrapper, TrackingApi trackingApi,
      List<String> strings) {
    return new DefaultRecipeDetailAdsManager(adLoaderWrapper, trackingApi, strings);
  }
}
