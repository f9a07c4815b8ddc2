/*
 * Dagger factory that supplies a `KSInterceptor` built by the module from the stored preferences
 * and the Moshi converter factory. On each `get` call, both dependencies are fetched from their
 * providers and passed to the module's interceptor method. A null result throws with the given
 * message instead of being returned.
 */
package com.solrilia.kitchenstories.ultron.di;

import com.solrilia.kitchenstories.ultron.KSInterceptor;
import com.solrilia.kitchenstories.ultron.settings.UltronPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class UltronModule_ProvideInterceptor$ultron_releaseFactory
  implements Factory<KSInterceptor>
{
  private final UltronModule module;
  private final Provider<UltronPreferences> preferencesProvider;
  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;
  
  public UltronModule_ProvideInterceptor$ultron_releaseFactory(UltronModule module, Provider<UltronPreferences> preferencesProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider)
  {
    // The null checks run only when JVM assertions are enabled.
    assert (module != null);
    this.module = module;
    assert (preferencesProvider != null);
    this.preferencesProvider = preferencesProvider;
    assert (moshiConverterFactoryProvider != null);
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }
  
  @Override
  public KSInterceptor get()
  {
    // Every call builds through the module again, so the providers are queried each time.
    return Preconditions.checkNotNull(this.module.provideInterceptor$ultron_release(this.preferencesProvider.get(), this.moshiConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point that creates a new factory from the same three dependencies.
   */
  public static Factory<KSInterceptor> create(UltronModule module, Provider<UltronPreferences> preferencesProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider)
  {
    return new UltronModule_ProvideInterceptor$ultron_releaseFactory(module, preferencesProvider, moshiConverterFactoryProvider);
  }
}
