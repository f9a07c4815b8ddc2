/*
 * Dagger factory for the like cache manager: get asks the provider for the SQLite service on each
 * call and passes it to newInstance, so every call yields a new manager. create only wraps the
 * provider, and newInstance builds one from a service already in hand.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserLikeCacheManager_Factory implements Factory<UserLikeCacheManager> {

    private final Provider<SQLiteServiceApi> sqLiteServiceProvider;

    public UserLikeCacheManager_Factory(Provider<SQLiteServiceApi> sqLiteServiceProvider) {
        this.sqLiteServiceProvider = sqLiteServiceProvider;
    }

    @Override
    public UserLikeCacheManager get() {
        return newInstance(sqLiteServiceProvider.get());
    }

    public static UserLikeCacheManager_Factory create(Provider<SQLiteServiceApi> sqLiteServiceProvider) {
        return new UserLikeCacheManager_Factory(sqLiteServiceProvider);
    }

    public static UserLikeCacheManager newInstance(SQLiteServiceApi sqLiteService) {
        return new UserLikeCacheManager(sqLiteService);
    }
}
