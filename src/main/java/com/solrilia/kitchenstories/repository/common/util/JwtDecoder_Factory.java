/*
 * Dagger factory for JwtDecoder. create hands out one shared factory, held lazily by the nested
 * holder class, while get and newInstance build a new decoder on every call.
 */
package com.solrilia.kitchenstories.repository.common.util;

import dagger.internal.Factory;

public final class JwtDecoder_Factory implements Factory<JwtDecoder> {
  @Override
  public JwtDecoder get() {
    return newInstance();
  }

  public static JwtDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtDecoder newInstance() {
    return new JwtDecoder();
  }

  private static final class InstanceHolder {
    private static final JwtDecoder_Factory INSTANCE = new JwtDecoder_Factory();
  }
}
