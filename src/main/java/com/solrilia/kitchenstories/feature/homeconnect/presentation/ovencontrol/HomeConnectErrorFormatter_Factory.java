/*
 * Dagger factory for HomeConnectErrorFormatter. get asks the stored provider for a resource
 * provider on every call and passes it to newInstance, so each get returns a new formatter. create
 * wraps a provider in a factory, and newInstance builds a formatter directly from an already
 * resolved dependency.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol;

import com.solrilia.kitchenstories.common.ResourceProviderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeConnectErrorFormatter_Factory implements Factory<HomeConnectErrorFormatter> {
  private final Provider<ResourceProviderApi> resourceProviderProvider;

  public HomeConnectErrorFormatter_Factory(
      Provider<ResourceProviderApi> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public HomeConnectErrorFormatter get() {
    return newInstance(resourceProviderProvider.get());
  }

  public static HomeConnectErrorFormatter_Factory create(
      Provider<ResourceProviderApi> resourceProviderProvider) {
    return new HomeConnectErrorFormatter_Factory(resourceProviderProvider);
  }

  public static HomeConnectErrorFormatter newInstance(ResourceProviderApi resourceProvider) {
    return new HomeConnectErrorFormatter(resourceProvider);
  }
}
