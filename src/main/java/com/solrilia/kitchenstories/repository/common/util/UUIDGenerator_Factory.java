package com.solrilia.kitchenstories.repository.common.util;

import unnamed.eq0;

/**
 * create returns one shared factory, but every get builds a new UUIDGenerator.
 */
public final class UUIDGenerator_Factory implements eq0<UUIDGenerator> {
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
