/*
 * Builds HomeConnectRepository instances for Dagger from a client provider and a preferences
 * provider. get asks both providers for a value on each call and passes them to newInstance, which
 * calls the constructor; create only stores the providers.
 */
package com.solrilia.kitchenstories.repo.homeconnect;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HomeConnectRepository_Factory implements Factory<HomeConnectRepository> {
  private final Provider<HomeConnectClient> clientProvider;

  private final Provider<KitchenPreferencesApi> preferencesApiProvider;

  public HomeConnectRepository_Factory(Provider<HomeConnectClient> clientProvider,
      Provider<KitchenPreferencesApi> preferencesApiProvider) {
    this.clientProvider = clientProvider;
    this.preferencesApiProvider = preferencesApiProvider;
  }

  @Override
  public HomeConnectRepository get() {
    // A new repository is built per call; whether the client or preferences object is shared
    // depends on the providers.
    return newInstance(clientProvider.get(), preferencesApiProvider.get());
  }

  public static HomeConnectRepository_Factory create(Provider<HomeConnectClient> clientProvider,
      Provider<KitchenPreferencesApi> preferencesApiProvider) {
    return new HomeConnectRepository_Factory(clientProvider, preferencesApiProvider);
  }

  public static HomeConnectRepository newInstance(HomeConnectClient client,
      KitchenPreferencesApi preferencesApi) {
    return new HomeConnectRepository(client, preferencesApi);
  }
}
