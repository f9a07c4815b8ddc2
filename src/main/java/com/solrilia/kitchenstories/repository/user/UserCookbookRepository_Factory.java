/*
 * Dagger factory that builds UserCookbookRepository from four providers: the Ultron client, the
 * cookbook cache manager, a cache invalidation dispatcher and the preferences.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserCookbookRepository_Factory implements Factory<UserCookbookRepository> {
  private final Provider<Ultron> ultronProvider;

  private final Provider<UserCookbookCacheManagerApi> cacheManagerProvider;

  private final Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public UserCookbookRepository_Factory(Provider<Ultron> ultronProvider,
      Provider<UserCookbookCacheManagerApi> cacheManagerProvider,
      Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    this.ultronProvider = ultronProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.cacheInvalidationDispatcherProvider = cacheInvalidationDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserCookbookRepository get() {
    // Each call resolves all four providers again and builds a new repository, passing the
    // dependencies in the constructor's order.
    return newInstance(ultronProvider.get(), cacheManagerProvider.get(), cacheInvalidationDispatcherProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory; it is equivalent to calling the
   * constructor.
   */
  public static UserCookbookRepository_Factory create(Provider<Ultron> ultronProvider,
      Provider<UserCookbookCacheManagerApi> cacheManagerProvider,
      Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider,
      Provider<KitchenPreferencesApi> preferencesProvider) {
    return new UserCookbookRepository_Factory(ultronProvider, cacheManagerProvider, cacheInvalidationDispatcherProvider, preferencesProvider);
  }

  /**
   * Builds the repository from ready dependencies without going through providers, for callers
   * that already hold them.
   */
  public static UserCookbookRepository newInstance(Ultron ultron,
      UserCookbookCacheManagerApi cacheManager,
      CacheInvalidationDispatcherApi cacheInvalidationDispatcher,
      KitchenPreferencesApi preferences) {
    return new UserCookbookRepository(ultron, cacheManager, cacheInvalidationDispatcher, preferences);
  }
}
