/*
 * Builds a UgcUltronStub from a JSON serializer, kitchen preferences and an Ultron instance, each
 * taken from its provider. get() delegates to the static provideInstance, which resolves all three
 * providers and calls the constructor. Because nothing is cached here, every get() call yields a
 * new stub.
 */
package com.solrilia.kitchenstories.repository.ugc;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.JsonSerializerApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgcUltronStub_Factory implements Factory<UgcUltronStub> {
  private final Provider<JsonSerializerApi> jsonSerializerProvider;

  private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

  private final Provider<Ultron> ultronProvider;

  public UgcUltronStub_Factory(Provider<JsonSerializerApi> jsonSerializerProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<Ultron> ultronProvider) {
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    this.ultronProvider = ultronProvider;
  }

  @Override
  public UgcUltronStub get() {
    return provideInstance(jsonSerializerProvider, kitchenPreferencesProvider, ultronProvider);
  }

  public static UgcUltronStub provideInstance(Provider<JsonSerializerApi> jsonSerializerProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<Ultron> ultronProvider) {
    // The providers are resolved left to right at each call, matching the constructor's parameter
    // order.
    return new UgcUltronStub(jsonSerializerProvider.get(), kitchenPreferencesProvider.get(), ultronProvider.get());
  }

  /**
   * Only wraps the providers. None of them is called until get().
   */
  public static UgcUltronStub_Factory create(Provider<JsonSerializerApi> jsonSerializerProvider,
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<Ultron> ultronProvider) {
    return new UgcUltronStub_Factory(jsonSerializerProvider, kitchenPreferencesProvider, ultronProvider);
  }
}
