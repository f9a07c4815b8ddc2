package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi;
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi;
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.worker.WorkSchedulerApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() calls all six providers once and builds a new UserRecipeRepository.
 */
public final class UserRecipeRepository_Factory implements eq0<UserRecipeRepository> {

    private final ch2<Ultron> ultronProvider;

    private final ch2<UserRecipeCacheManagerApi> userRecipeCacheManagerProvider;

    private final ch2<DraftRecipeStoreApi> draftRecipeStoreProvider;

    private final ch2<WorkSchedulerApi> workSchedulerProvider;

    private final ch2<UUIDGeneratorApi> uuidGeneratorProvider;

    private final ch2<CacheInvalidationDispatcherApi> cacheInvalidationDispatcherProvider;

    /**
     * The last parameter, named provider, supplies the cache invalidation dispatcher. It is stored
     * in cacheInvalidationDispatcherProvider.
     */
    public UserRecipeRepository_Factory(
            ch2<Ultron> ultronProvider,
            ch2<UserRecipeCacheManagerApi> userRecipeCacheManagerProvider,
            ch2<DraftRecipeStoreApi> draftRecipeStoreProvider,
            ch2<WorkSchedulerApi> workSchedulerProvider,
            ch2<UUIDGeneratorApi> uuidGeneratorProvider,
            ch2<CacheInvalidationDispatcherApi> provider
    ) {
        this.ultronProvider = ultronProvider;
        this.userRecipeCacheManagerProvider = userRecipeCacheManagerProvider;
        this.draftRecipeStoreProvider = draftRecipeStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.uuidGeneratorProvider = uuidGeneratorProvider;
        this.cacheInvalidationDispatcherProvider = provider;
    }

    @Override
    public UserRecipeRepository get() {
        // The argument order must match the UserRecipeRepository constructor: ultron, cache
        // manager, draft store, work scheduler, UUID generator, invalidation dispatcher.
        return newInstance(ultronProvider.get(), userRecipeCacheManagerProvider.get(), draftRecipeStoreProvider.get(), workSchedulerProvider.get(), uuidGeneratorProvider.get(), cacheInvalidationDispatcherProvider.get());
    }

    public static UserRecipeRepository_Factory create(
            ch2<Ultron> ultronProvider,
            ch2<UserRecipeCacheManagerApi> userRecipeCacheManagerProvider,
            ch2<DraftRecipeStoreApi> draftRecipeStoreProvider,
            ch2<WorkSchedulerApi> workSchedulerProvider,
            ch2<UUIDGeneratorApi> uuidGeneratorProvider,
            ch2<CacheInvalidationDispatcherApi> provider
    ) {
        // Builds a new factory on every call, unlike the shared UserRecipeCacheManager_Factory.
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
        // Takes ready-made dependencies, so no provider is used.
        return new UserRecipeRepository(ultron, userRecipeCacheManager, draftRecipeStore, workScheduler, uuidGenerator, cacheInvalidationDispatcher);
    }
}
