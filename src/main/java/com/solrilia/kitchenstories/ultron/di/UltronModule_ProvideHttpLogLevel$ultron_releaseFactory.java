/*
 * Dagger factory that asks the module for the HTTP logging level on every `get` call. It turns a
 * null result into an exception instead of handing it on.
 */
package com.solrilia.kitchenstories.ultron.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class UltronModule_ProvideHttpLogLevel$ultron_releaseFactory
  implements Factory<HttpLoggingInterceptor.Level>
{
  private final UltronModule module;
  
  public UltronModule_ProvideHttpLogLevel$ultron_releaseFactory(UltronModule module)
  {
    assert (module != null);
    this.module = module;
  }
  
  @Override
  public HttpLoggingInterceptor.Level get()
  {
    // The level comes from the module each call and is not cached.
    return Preconditions.checkNotNull(this.module.provideHttpLogLevel$ultron_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<HttpLoggingInterceptor.Level> create(UltronModule module)
  {
    return new UltronModule_ProvideHttpLogLevel$ultron_releaseFactory(module);
  }
}
