/*
 * Dagger factory for the user recipe repository, which takes six dependencies: an Ultron instance,
 * the recipe cache manager, the draft recipe store, the work scheduler, the UUID generator and the
 * cache invalidation dispatcher. Each one is held as a provider and resolved only when get runs,
 * so building the factory resolves nothing. Each get builds a new repository through newInstance.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi;
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.worker.WorkSchedulerApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserRecipeRepository_Factory implements Factory<UserRecipeRepository> {

    private final Provider<Ultron> ultronProvider;

    private final Provider<UserRecipeCacheManagerApi> userRecipeCacheManagerProvider;

    private final Provider<DraftRecipeStoreApi> draftRecipeStoreProvider;

    private final Provider<WorkSchedulerApi> workSchedulerProvider;

    private final Provider<UUIDGeneratorApi> uuidGeneratorProvider;

    private final Provider<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider;

    public UserRecipeRepository_Factory(
            Provider<Ultron> ultronProvider,
            Provider<UserRecipeCacheManagerApi> userRecipeCacheManagerProvider,
            Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
            Provider<WorkSchedulerApi> workSchedulerProvider,
            Provider<UUIDGeneratorApi> uuidGeneratorProvider,
            Provider<CacheInvalidationDispatcherApi> provider
    ) {
        this.ultronProvider = ultronProvider;
        this.userRecipeCacheManagerProvider = userRecipeCacheManagerProvider;
        this.draftRecipeStoreProvider = draftRecipeStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.uuidGeneratorProvider = uuidGeneratorProvider;
        // The last constructor parameter, named provider, supplies the cache invalidation
        // dispatcher and is stored in this field.
        this.cacheInvalidationDispatcherProvider = provider;
    }

    @Override
    public UserRecipeRepository get() {
        // Resolves all six providers on every call, in constructor order. Repositories share a
        // recipe cache only if its provider returns the same manager each time.
        return newInstance(ultronProvider.get(), userRecipeCacheManagerProvider.get(), draftRecipeStoreProvider.get(), workSchedulerProvider.get(), uuidGeneratorProvider.get(), cacheInvalidationDispatcherProvider.get());
    }

    /**
     * Same as calling the constructor, with the providers taken in the same order.
     */
    public static UserRecipeRepository_Factory create(
            Provider<Ultron> ultronProvider,
            Provider<UserRecipeCacheManagerApi> userRecipeCacheManagerProvider,
            Provider<DraftRecipeStoreApi> draftRecipeStoreProvider,
            Provider<WorkSchedulerApi> workSchedulerProvider,
            Provider<UUIDGeneratorApi> uuidGeneratorProvider,
            Provider<CacheInvalidationDispatcherApi> provider
    ) {
        return new UserRecipeRepository_Factory(ultronProvider, userRecipeCacheManagerProvider, draftRecipeStoreProvider, workSchedulerProvider, uuidGeneratorProvider, provider);
    }

    public static UserRecipeRepository newInstance(
            Ultron ultron,
            UserRecipeCacheManagerApi userRecipeCacheManager,
            DraftRecipeStoreApi draftRecipeStore,
            WorkSchedulerApi workScheduler,
            UUIDGeneratorApi uuidGenerator,
            CacheInvalidationDispatcherApi cacheInvalidationDispatcher
    ) {
        // The argument order must follow the repository constructor, since all six are passed by
        // position.
        return new UserRecipeRepository(ultron, userRecipeCacheManager, draftRecipeStore, workScheduler, uuidGenerator, cacheInvalidationDispatcher);
    }
}
