/*
 * Supplies the HttpLoggingInterceptor from UltronModule to Dagger. Each get() call asks the module
 * for a new interceptor.
 */
package com.solrilia.kitchenstories.ultron.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UltronModule_GetHttpLoggingInterceptor$ultron_releaseFactory implements Factory<HttpLoggingInterceptor> {
  private final UltronModule module;

  /**
   * Only the module is needed, since the module method takes no arguments.
   */
  public UltronModule_GetHttpLoggingInterceptor$ultron_releaseFactory(UltronModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return getHttpLoggingInterceptor(module);
  }

  public static UltronModule_GetHttpLoggingInterceptor$ultron_releaseFactory create(UltronModule module) {
    return new UltronModule_GetHttpLoggingInterceptor$ultron_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static HttpLoggingInterceptor getHttpLoggingInterceptor(UltronModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHttpLoggingInterceptor$ultron_release());
  }
}
