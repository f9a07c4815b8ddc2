/*
 * Builds FeedRepository instances for Dagger's dependency graph by pulling each of the four
 * dependencies from its Provider only when an instance is requested. Callers either wrap providers
 * with create and then call get, or call newInstance directly with ready values.
 */
package com.solrilia.kitchenstories.repository.content;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.JsonSerializerApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  /**
   * Providers are held unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<Ultron> ultronProvider;

  private final Provider<JsonSerializerApi> jsonSerializerProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;

  public FeedRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<JsonSerializerApi> jsonSerializerProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider) {
    this.ultronProvider = ultronProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    // Each call resolves all four providers and constructs a new FeedRepository, whose constructor
    // subscribes to locale and measure-unit changes, so every call adds its own subscriptions.
    return newInstance(ultronProvider.get(), jsonSerializerProvider.get(), preferencesProvider.get(), utilityRepositoryProvider.get());
  }

  public static FeedRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<JsonSerializerApi> jsonSerializerProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<UtilityRepositoryApi> utilityRepositoryProvider) {
    return new FeedRepository_Factory(ultronProvider, jsonSerializerProvider, preferencesProvider, utilityRepositoryProvider);
  }

  /**
   * Argument order matches the FeedRepository constructor: ultron, serializer, preferences,
   * utility repository.
   */
  public static FeedRepository newInstance(Ultron ultron, JsonSerializerApi jsonSerializer,
      KitchenPreferencesApi preferences, UtilityRepositoryApi utilityRepository) {
    return new FeedRepository(ultron, jsonSerializer, preferences, utilityRepository);
  }
}
