/*
 * Dagger factory for UserRecipeCacheManager, which needs no dependencies. create hands out one
 * shared factory from a holder class that is loaded lazily, and every get() builds a new manager
 * through newInstance.
 */
package com.solrilia.kitchenstories.repository.common.cache;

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
