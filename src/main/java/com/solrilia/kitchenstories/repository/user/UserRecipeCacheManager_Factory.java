/*
 * Factory for the recipe cache manager, which needs no dependencies. create returns one shared
 * factory held by a nested class, yet each get builds a new manager.
 */
package com.solrilia.kitchenstories.repository.user;

import dagger.internal.Factory;

public final class UserRecipeCacheManager_Factory implements Factory<UserRecipeCacheManager> {

    @Override
    public UserRecipeCacheManager get() {
        return newInstance();
    }

    public static UserRecipeCacheManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserRecipeCacheManager newInstance() {
        return new UserRecipeCacheManager();
    }

    private static final class InstanceHolder {
        private static final UserRecipeCacheManager_Factory INSTANCE = new UserRecipeCacheManager_Factory();
    }
}
