/*
 * Dagger factory for UrlEncoderWrapper, which has no dependencies. create returns one shared
 * factory, while get builds a new wrapper on every call.
 */
package com.solrilia.kitchenstories.feature.common.util;

import dagger.internal.Factory;

public final class UrlEncoderWrapper_Factory
  implements Factory<UrlEncoderWrapper>
{
  public static UrlEncoderWrapper_Factory create()
  {
    return InstanceHolder.INSTANCE;
  }

  public static UrlEncoderWrapper newInstance()
  {
    return new UrlEncoderWrapper();
  }

  @Override
  public UrlEncoderWrapper get()
  {
    return newInstance();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE the first time create touches this class.
   */
  private static final class InstanceHolder
  {
    private static final UrlEncoderWrapper_Factory INSTANCE = new UrlEncoderWrapper_Factory();
  }
}
