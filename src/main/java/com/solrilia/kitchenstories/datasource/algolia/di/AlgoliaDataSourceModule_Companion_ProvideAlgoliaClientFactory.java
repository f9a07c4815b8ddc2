package com.solrilia.kitchenstories.datasource.algolia.di;

import unnamed.AlgoliaClient;
import unnamed.Factory;
import unnamed.NetworkStateHolder;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * Builds the AlgoliaClient through the module companion. Each get() fetches the NetworkStateHolder
 * from the provider again, and nothing is cached here.
 */
public final class AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory implements Factory<AlgoliaClient> {
  private final Provider<NetworkStateHolder> provider;

  public AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory(Provider<NetworkStateHolder> provider) {
    this.provider = provider;
  }

  public static AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory create(
      Provider<NetworkStateHolder> provider) {
    return new AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory(provider);
  }

  /**
   * Throws if the companion returns null, so callers never receive a null client.
   */
  public static AlgoliaClient provideAlgoliaClient(NetworkStateHolder networkStateHolder) {
    return NullChecks.checkNotNull(AlgoliaDataSourceModule.Companion.provideAlgoliaClient(networkStateHolder));
  }

  @Override
  public AlgoliaClient get() {
    return provideAlgoliaClient(provider.get());
  }
}
