/*
 * Builds by hand, through the generated factories, the repositories that the account presenters
 * need, each from the context, preferences, API client, tracking and resources that a
 * SocialTestGraph holds. Each call makes new instances: featureToggles builds its own likes
 * through likes. userRecipes also replaces the process's WorkManager each time it is called.
 */
package com.solrilia.kitchenstories.feature;

import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.common.time.SystemTimeProvider_Factory;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.impl.FeatureToggleRepository;
import com.solrilia.kitchenstories.repository.common.impl.FeatureToggleRepository_Factory;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.repository.user.UserLikeCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserLikeRepository;
import com.solrilia.kitchenstories.repository.user.UserLikeRepository_Factory;
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;
import com.solrilia.kitchenstories.service.impl.InstallationDataRepository_Factory;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository_Factory;
import com.solrilia.kitchenstories.repository.user.UserRecipeCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserRecipeRepository;
import com.solrilia.kitchenstories.repository.user.UserRecipeRepository_Factory;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.worker.WorkScheduler;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;
import java.util.HashSet;
import java.util.Set;

/** What the login, profile and settings presenters take from the app's graph besides {@link SocialTestGraph}'s repositories. */
public final class AccountTestGraph {
    private AccountTestGraph() {
    }

    /** The feature toggles as the graph builds them. */
    public static FeatureToggleRepository featureToggles(SocialTestGraph graph) {
        // The utility repository gets a fresh BuildConfiguration, and the likes come from
        // likes(graph), so these toggles see an empty like cache.
        return FeatureToggleRepository_Factory.newInstance(UtilityRepository_Factory.newInstance(graph.context, new BuildConfiguration()),
                graph.preferences, SystemTimeProvider_Factory.newInstance(), LocalizationHelper_Factory.newInstance(), likes(graph),
                graph.resources);
    }

    /** The user's likes as the graph builds them; the like cache's SQLite service stays out here, so it holds no likes. */
    public static UserLikeRepository likes(SocialTestGraph graph) {
        // The proxy answers every call on the SQLite service. Methods declared to return Set get a
        // new empty HashSet and all others get null, so reads find nothing and writes go nowhere.
        SQLiteServiceApi noSqlite = (SQLiteServiceApi) Proxy.newProxyInstance(SQLiteServiceApi.class.getClassLoader(),
                new Class<?>[] {SQLiteServiceApi.class}, (proxy, method, args) -> method.getReturnType() == Set.class ? new HashSet<>() : null);
        return UserLikeRepository_Factory.newInstance(graph.ultron, UserLikeCacheManager_Factory.newInstance(noSqlite),
                CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences);
    }

    /** The user's own recipes as the graph builds them; the repository asks WorkManager which recipes still wait for an upload. */
    public static UserRecipeRepository userRecipes(SocialTestGraph graph) {
        // Clearing the delegate first keeps WorkManager.initialize from rejecting a second
        // initialization in the same process, which an earlier test's call would otherwise cause.
        WorkManagerImpl.setDelegate(null);
        // A single-thread executor runs the scheduled work one task at a time, away from the
        // test's thread.
        WorkManager.initialize(graph.context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // WorkScheduler and the repository's lookup of waiting uploads use the WorkManager set up
        // just above, so these steps must keep this order. Drafts go to a Room database opened in
        // the graph's context.
        return UserRecipeRepository_Factory.newInstance(graph.ultron, UserRecipeCacheManager_Factory.newInstance(),
                new DraftRecipeStore(new RoomDbModule().createDraftDb(graph.context)), new WorkScheduler(graph.context), new UUIDGenerator(),
                CacheInvalidationDispatcher_Factory.newInstance(graph.preferences));
    }

    /** The user's cookbooks as the graph builds them. */
    public static UserCookbookRepository cookbooks(SocialTestGraph graph) {
        return UserCookbookRepository_Factory.newInstance(graph.ultron, UserCookbookCacheManager_Factory.newInstance(),
                CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences);
    }

    public static InstallationDataRepositoryApi installations(SocialTestGraph graph) {
        // The repository that registers the app's installation, built from the graph's context,
        // API client, tracking and preferences with a fresh BuildConfiguration.
        return InstallationDataRepository_Factory.newInstance(graph.context, graph.ultron, graph.tracking, graph.preferences, new BuildConfiguration());
    }
}
