/*
 * Dagger factory that supplies an `OkHttpClient` by calling the module's client method with an
 * interceptor, a cache directory and a log level. It draws each of them from its own provider.
 * Each `get` call builds through the module again and does not cache.
 */
package com.solrilia.kitchenstories.ultron.di;

import com.solrilia.kitchenstories.ultron.KSInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class UltronModule_ProvideHttpClient$ultron_releaseFactory
  implements Factory<OkHttpClient>
{
  private final UltronModule module;
  private final Provider<KSInterceptor> interceptorProvider;
  private final Provider<File> cacheDirProvider;
  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;
  
  public UltronModule_ProvideHttpClient$ultron_releaseFactory(UltronModule module, Provider<KSInterceptor> interceptorProvider, Provider<File> cacheDirProvider, Provider<HttpLoggingInterceptor.Level> logLevelProvider)
  {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider surfaces
    // later in `get`.
    assert (module != null);
    this.module = module;
    assert (interceptorProvider != null);
    this.interceptorProvider = interceptorProvider;
    assert (cacheDirProvider != null);
    this.cacheDirProvider = cacheDirProvider;
    assert (logLevelProvider != null);
    this.logLevelProvider = logLevelProvider;
  }
  
  @Override
  public OkHttpClient get()
  {
    // A null result from the module makes `checkNotNull` throw with the given message instead of
    // returning null.
    return Preconditions.checkNotNull(this.module.provideHttpClient$ultron_release(this.interceptorProvider.get(), this.cacheDirProvider.get(), this.logLevelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point that wraps the same four dependencies in a new factory.
   */
  public static Factory<OkHttpClient> create(UltronModule module, Provider<KSInterceptor> interceptorProvider, Provider<File> cacheDirProvider, Provider<HttpLoggingInterceptor.Level> logLevelProvider)
  {
    return new UltronModule_ProvideHttpClient$ultron_releaseFactory(module, interceptorProvider, cacheDirProvider, logLevelProvider);
  }
}
