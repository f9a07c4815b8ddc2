/*
 * Dagger factory for LocalizationHelper: create() returns one shared factory, built when the
 * holder class first loads, while get() and newInstance() build a new helper on every call.
 */
package com.solrilia.kitchenstories.base.util;

import dagger.internal.Factory;

public final class LocalizationHelper_Factory implements Factory<LocalizationHelper> {
  @Override
  public LocalizationHelper get() {
    return newInstance();
  }

  public static LocalizationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalizationHelper newInstance() {
    return new LocalizationHelper();
  }

  private static final class InstanceHolder {
    private static final LocalizationHelper_Factory INSTANCE = new LocalizationHelper_Factory();
  }
}
