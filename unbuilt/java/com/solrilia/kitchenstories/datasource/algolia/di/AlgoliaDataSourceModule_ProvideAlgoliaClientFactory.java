/*
 * Dagger factory for the Algolia search Client: get resolves a ConfigurationSearch from the
 * provider and passes it to AlgoliaDataSourceModule.provideAlgoliaClient.
 */
package com.solrilia.kitchenstories.datasource.algolia.di;

import com.algolia.search.saas.Client;
import com.algolia.search.configuration.ConfigurationSearch;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AlgoliaDataSourceModule_ProvideAlgoliaClientFactory implements Factory<Client> {
  private final Provider<ConfigurationSearch> provider;

  public AlgoliaDataSourceModule_ProvideAlgoliaClientFactory(Provider<ConfigurationSearch> provider) {
    this.provider = provider;
  }

  public static AlgoliaDataSourceModule_ProvideAlgoliaClientFactory create(Provider<ConfigurationSearch> provider) {
    return new AlgoliaDataSourceModule_ProvideAlgoliaClientFactory(provider);
  }

  public static Client provideAlgoliaClient(ConfigurationSearch module) {
    Client client = AlgoliaDataSourceModule.provideAlgoliaClient(module);
    // Throws NullPointerException if the module method returns null, so get never hands out a null
    // client.
    Preconditions.checkNotNull(client);
    return client;
  }

  @Override
  public Client get() {
    return provideAlgoliaClient(provider.get());
  }
}
