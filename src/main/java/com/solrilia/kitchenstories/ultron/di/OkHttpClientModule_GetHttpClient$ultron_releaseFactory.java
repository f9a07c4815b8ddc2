/*
 * Supplies the OkHttpClient from OkHttpClientModule to Dagger. On every call, get() asks the
 * cache, logging and interceptor providers for their values. It then passes them to the module
 * method through the static getHttpClient, which also serves callers that already hold the three
 * values.
 */
package com.solrilia.kitchenstories.ultron.di;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientModule_GetHttpClient$ultron_releaseFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * The factory holds providers rather than values, so nothing is built until get() is called.
   */
  public OkHttpClientModule_GetHttpClient$ultron_releaseFactory(OkHttpClientModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for wiring code.
   */
  public static OkHttpClientModule_GetHttpClient$ultron_releaseFactory create(OkHttpClientModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> interceptorProvider) {
    return new OkHttpClientModule_GetHttpClient$ultron_releaseFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, instead of
   * passing the null on.
   */
  public static OkHttpClient getHttpClient(OkHttpClientModule instance, Cache cache, HttpLoggingInterceptor loggingInterceptor, Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.getHttpClient$ultron_release(cache, loggingInterceptor, interceptor));
  }
}
