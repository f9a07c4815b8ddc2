/*
 * Supplies the search client to the injection graph: get pulls an OkHttpClient from the stored
 * provider and hands it to the companion's provideAlgoliaClient, whose result must be non-null.
 */
package com.solrilia.kitchenstories.datasource.algolia.di;

import com.algolia.search.client.ClientSearch;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory implements Factory<ClientSearch> {
  private final Provider<OkHttpClient> provider;

  public AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory(Provider<OkHttpClient> provider) {
    this.provider = provider;
  }

  public static AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory create(
      Provider<OkHttpClient> provider) {
    return new AlgoliaDataSourceModule_Companion_ProvideAlgoliaClientFactory(provider);
  }

  /**
   * Static path that bypasses the provider; a null from the companion method makes checkNotNull
   * throw instead of passing null to dependents.
   */
  public static ClientSearch provideAlgoliaClient(OkHttpClient networkStateHolder) {
    return Preconditions.checkNotNull(AlgoliaDataSourceModule.Companion.provideAlgoliaClient(networkStateHolder));
  }

  @Override
  public ClientSearch get() {
    // The provider is asked again on every call, so whether clients share one OkHttpClient depends
    // on how that provider is scoped.
    return provideAlgoliaClient(provider.get());
  }
}
