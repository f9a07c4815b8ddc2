package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() fetches a SQLiteServiceApi and builds a new UserLikeCacheManager. Nothing in this
 * class keeps the instance.
 */
public final class UserLikeCacheManager_Factory implements eq0<UserLikeCacheManager> {

    private final ch2<SQLiteServiceApi> sqLiteServiceProvider;

    public UserLikeCacheManager_Factory(ch2<SQLiteServiceApi> sqLiteServiceProvider) {
        this.sqLiteServiceProvider = sqLiteServiceProvider;
    }

    @Override
    public UserLikeCacheManager get() {
        return newInstance(sqLiteServiceProvider.get());
    }

    public static UserLikeCacheManager_Factory create(ch2<SQLiteServiceApi> sqLiteServiceProvider) {
        return new UserLikeCacheManager_Factory(sqLiteServiceProvider);
    }

    /**
     * Bypasses the provider: the caller passes the service directly.
     */
    public static UserLikeCacheManager newInstance(SQLiteServiceApi sqLiteService) {
        return new UserLikeCacheManager(sqLiteService);
    }
}
