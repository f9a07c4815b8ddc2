/*
 * Adapts HomeConnectModule.createClient to the injection graph: get reads the secrets store and
 * then the base URL from their providers and passes both, with the held module, to the static
 * provideHomeConnectClient. That method rejects a null client with checkNotNull.
 */
package com.solrilia.kitchenstories.datasource.homeconnect;

import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectSecretsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeConnectModule_ProvideHomeConnectClientFactory implements Factory<HomeConnectClient> {
  /**
   * The module instance is kept as given, and every client is built through its createClient.
   */
  private final HomeConnectModule module;

  private final Provider<HomeConnectSecretsStore> secretsStoreProvider;

  /**
   * Provider of the string that arrives at createClient as the base URL.
   */
  private final Provider<String> baseUrlProvider;

  public HomeConnectModule_ProvideHomeConnectClientFactory(HomeConnectModule module,
      Provider<HomeConnectSecretsStore> secretsStoreProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.secretsStoreProvider = secretsStoreProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static HomeConnectModule_ProvideHomeConnectClientFactory create(HomeConnectModule module,
      Provider<HomeConnectSecretsStore> secretsStoreProvider,
      Provider<String> baseUrlProvider) {
    return new HomeConnectModule_ProvideHomeConnectClientFactory(module, secretsStoreProvider, baseUrlProvider);
  }

  /**
   * Static path usable without a factory instance. A null returned from createClient throws here
   * rather than reaching dependents.
   */
  public static HomeConnectClient provideHomeConnectClient(HomeConnectModule module,
      HomeConnectSecretsStore secretsStore, String baseUrl) {
    return Preconditions.checkNotNull(module.createClient(secretsStore, baseUrl));
  }

  @Override
  public HomeConnectClient get() {
    // Both providers are queried on every call, secrets store first, and a fresh client is built
    // each time unless scoping is applied elsewhere.
    return provideHomeConnectClient(module, secretsStoreProvider.get(), baseUrlProvider.get());
  }
}
