/*
 * Dagger factory that returns the module's Moshi converter factory. Each `get` call invokes the
 * module again, and a null result is rejected with an exception.
 */
package com.solrilia.kitchenstories.ultron.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class UltronModule_ProvideMoshiConverterFactory$ultron_releaseFactory
  implements Factory<MoshiConverterFactory>
{
  private final UltronModule module;
  
  public UltronModule_ProvideMoshiConverterFactory$ultron_releaseFactory(UltronModule module)
  {
    assert (module != null);
    this.module = module;
  }
  
  @Override
  public MoshiConverterFactory get()
  {
    // There is no caching here, so whether instances are shared depends on the module method or
    // the component's scoping.
    return Preconditions.checkNotNull(this.module.provideMoshiConverterFactory$ultron_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<MoshiConverterFactory> create(UltronModule module)
  {
    return new UltronModule_ProvideMoshiConverterFactory$ultron_releaseFactory(module);
  }
}
