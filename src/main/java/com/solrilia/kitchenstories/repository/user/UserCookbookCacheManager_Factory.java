/*
 * Dagger factory for UserCookbookCacheManager: a single factory lives in a lazily loaded holder,
 * and each get() builds a new manager whose caches start empty.
 */
package com.solrilia.kitchenstories.repository.user;

import dagger.internal.Factory;

public final class UserCookbookCacheManager_Factory implements Factory<UserCookbookCacheManager> {
  public static UserCookbookCacheManager_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static UserCookbookCacheManager newInstance() {
    return new UserCookbookCacheManager();
  }

  @Override
  public UserCookbookCacheManager get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final UserCookbookCacheManager_Factory INSTANCE = new UserCookbookCacheManager_Factory();
  }
}
