package com.solrilia.kitchenstories.datasource.algolia.di;

import unnamed.AlgoliaClient;
import unnamed.AlgoliaClientConfig;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.NullChecks;

public final class AlgoliaDataSourceModule_ProvideAlgoliaClientFactory implements InstanceFactory<AlgoliaClient> {
  private final InstanceProvider<AlgoliaClientConfig> provider;

  public AlgoliaDataSourceModule_ProvideAlgoliaClientFactory(InstanceProvider<AlgoliaClientConfig> provider) {
    this.provider = provider;
  }

  public static AlgoliaDataSourceModule_ProvideAlgoliaClientFactory create(InstanceProvider<AlgoliaClientConfig> provider) {
    return new AlgoliaDataSourceModule_ProvideAlgoliaClientFactory(provider);
  }

  public static AlgoliaClient provideAlgoliaClient(AlgoliaClientConfig module) {
    AlgoliaClient client = AlgoliaDataSourceModule.provideAlgoliaClient(module);
    // Fails right here if the module returns null, so get never hands out a null client.
    NullChecks.checkNotNull(client);
    return client;
  }

  @Override
  public AlgoliaClient get() {
    // The config is read from the provider on every call; nothing in this class caches the client.
    return provideAlgoliaClient(provider.get());
  }
}
