/*
 * Dagger factory that builds a SubscriptionRepository from four providers: preferences, the
 * RevenueCat data source, the JWT decoder and the coroutine dispatcher provider. The providers are
 * stored at construction and resolved only when get is called, which passes their results to
 * newInstance.
 */
package com.solrilia.kitchenstories.repo.subscription;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSourceApi;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<KitchenPreferencesApi> kitchenPreferencesApiProvider;

  private final Provider<RevenueCatDataSourceApi> revenueCatDataSourceApiProvider;

  private final Provider<JwtDecoderApi> jwtDecoderProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SubscriptionRepository_Factory(
      Provider<KitchenPreferencesApi> kitchenPreferencesApiProvider,
      Provider<RevenueCatDataSourceApi> revenueCatDataSourceApiProvider,
      Provider<JwtDecoderApi> jwtDecoderProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.kitchenPreferencesApiProvider = kitchenPreferencesApiProvider;
    this.revenueCatDataSourceApiProvider = revenueCatDataSourceApiProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call resolves every provider again and constructs a new repository. Whether the
    // dependencies themselves are shared depends on how those providers are scoped.
    return newInstance(kitchenPreferencesApiProvider.get(), revenueCatDataSourceApiProvider.get(), jwtDecoderProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static SubscriptionRepository_Factory create(
      Provider<KitchenPreferencesApi> kitchenPreferencesApiProvider,
      Provider<RevenueCatDataSourceApi> revenueCatDataSourceApiProvider,
      Provider<JwtDecoderApi> jwtDecoderProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SubscriptionRepository_Factory(kitchenPreferencesApiProvider, revenueCatDataSourceApiProvider, jwtDecoderProvider, dispatcherProvider);
  }

  public static SubscriptionRepository newInstance(KitchenPreferencesApi kitchenPreferencesApi,
      RevenueCatDataSourceApi revenueCatDataSource, JwtDecoderApi jwtDecoder,
      DispatcherProvider dispatcherProvider) {
    // The argument order must match the SubscriptionRepository constructor. Because newInstance
    // takes ready instances, it can build a repository without any providers.
    return new SubscriptionRepository(kitchenPreferencesApi, revenueCatDataSource, jwtDecoder, dispatcherProvider);
  }
}
