package com.solrilia.kitchenstories.repo.homeconnect;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a HomeConnectRepository from a client provider and a preferences provider, passed in that
 * order.
 */
public final class HomeConnectRepository_Factory implements eq0<HomeConnectRepository> {
  private final ch2<HomeConnectClient> clientProvider;

  private final ch2<KitchenPreferencesApi> preferencesApiProvider;

  public HomeConnectRepository_Factory(ch2<HomeConnectClient> clientProvider,
      ch2<KitchenPreferencesApi> preferencesApiProvider) {
    this.clientProvider = clientProvider;
    this.preferencesApiProvider = preferencesApiProvider;
  }

  @Override
  public HomeConnectRepository get() {
    // Each call asks both providers again and returns a new repository instance.
    return newInstance(clientProvider.get(), preferencesApiProvider.get());
  }

  public static HomeConnectRepository_Factory create(ch2<HomeConnectClient> clientProvider,
      ch2<KitchenPreferencesApi> preferencesApiProvider) {
    return new HomeConnectRepository_Factory(clientProvider, preferencesApiProvider);
  }

  public static HomeConnectRepository newInstance(HomeConnectClient client,
      KitchenPreferencesApi preferencesApi) {
    return new HomeConnectRepository(client, preferencesApi);
  }
}
