/*
 * Dagger factory for UUIDGenerator. create returns one shared factory, built lazily through the
 * nested holder class, while get and newInstance return a fresh generator on every call.
 */
package com.solrilia.kitchenstories.repository.common.util;

import dagger.internal.Factory;

public final class UUIDGenerator_Factory implements Factory<UUIDGenerator> {
  @Override
  public UUIDGenerator get() {
    return newInstance();
  }

  public static UUIDGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUIDGenerator newInstance() {
    return new UUIDGenerator();
  }

  private static final class InstanceHolder {
    private static final UUIDGenerator_Factory INSTANCE = new UUIDGenerator_Factory();
  }
}
