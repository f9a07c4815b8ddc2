/*
 * Dagger factory for the like repository. It holds one provider per constructor dependency. get
 * resolves all four at call time and hands them to newInstance, which builds a new repository each
 * time. create is the static way to build the factory from the providers.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi;
import com.solrilia.kitchenstories.ultron.Ultron;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserLikeRepository_Factory implements Factory<UserLikeRepository> {

    private final Provider<Ultron> ultronProvider;

    private final Provider<UserLikeCacheManagerApi> userLikeCacheManagerProvider;

    private final Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider;

    private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

    public UserLikeRepository_Factory(
            Provider<Ultron> ultronProvider,
            Provider<UserLikeCacheManagerApi> userLikeCacheManagerProvider,
            Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider,
            Provider<KitchenPreferencesApi> kitchenPreferencesProvider
    ) {
        this.ultronProvider = ultronProvider;
        this.userLikeCacheManagerProvider = userLikeCacheManagerProvider;
        this.cacheInvalidationDispatcherProvider = cacheInvalidationDispatcherProvider;
        this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    }

    @Override
    public UserLikeRepository get() {
        // Providers are read in the repository constructor's parameter order. A new dependency
        // needs a field, a parameter in both the constructor and create, and a slot here and in
        // newInstance at the same position.
        return newInstance(ultronProvider.get(), userLikeCacheManagerProvider.get(), cacheInvalidationDispatcherProvider.get(), kitchenPreferencesProvider.get());
    }

    public static UserLikeRepository_Factory create(
            Provider<Ultron> ultronProvider,
            Provider<UserLikeCacheManagerApi> userLikeCacheManagerProvider,
            Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider,
            Provider<KitchenPreferencesApi> kitchenPreferencesProvider
    ) {
        return new UserLikeRepository_Factory(ultronProvider, userLikeCacheManagerProvider, cacheInvalidationDispatcherProvider, kitchenPreferencesProvider);
    }

    public static UserLikeRepository newInstance(
            Ultron ultron,
            UserLikeCacheManagerApi userLikeCacheManager,
            CacheInvalidationDispatcherApi cacheInvalidationDispatcher,
            KitchenPreferencesApi kitchenPreferences
    ) {
        // Calls the repository constructor directly, so the argument order must match its
        // parameters. Callers that already hold the instances can build the repository here
        // without providers.
        return new UserLikeRepository(ultron, userLikeCacheManager, cacheInvalidationDispatcher, kitchenPreferences);
    }
}
