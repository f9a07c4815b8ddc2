/*
 * Supplies the authorizing Interceptor from UltronModule to Dagger. On every call, get() reads the
 * preferences, the Moshi converter factory and both URL strings from their providers. It then
 * hands them to the module through the static getInterceptor.
 */
package com.solrilia.kitchenstories.ultron.di;

import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi;
import okhttp3.Interceptor;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UltronModule_GetInterceptor$ultron_releaseFactory implements Factory<Interceptor> {
  private final UltronModule module;

  private final Provider<UltronPreferencesApi> preferencesProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<String> ultronBaseUrlProvider;

  private final Provider<String> authServiceUrlProvider;

  /**
   * Argument order matters here. The base URL provider comes before the auth service URL provider,
   * and swapping two String providers would still compile.
   */
  public UltronModule_GetInterceptor$ultron_releaseFactory(UltronModule module, Provider<UltronPreferencesApi> preferencesProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> ultronBaseUrlProvider, Provider<String> authServiceUrlProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.ultronBaseUrlProvider = ultronBaseUrlProvider;
    this.authServiceUrlProvider = authServiceUrlProvider;
  }

  @Override
  public Interceptor get() {
    return getInterceptor(module, preferencesProvider.get(), moshiConverterFactoryProvider.get(), ultronBaseUrlProvider.get(), authServiceUrlProvider.get());
  }

  public static UltronModule_GetInterceptor$ultron_releaseFactory create(UltronModule module, Provider<UltronPreferencesApi> preferencesProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> ultronBaseUrlProvider, Provider<String> authServiceUrlProvider) {
    return new UltronModule_GetInterceptor$ultron_releaseFactory(module, preferencesProvider, moshiConverterFactoryProvider, ultronBaseUrlProvider, authServiceUrlProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static Interceptor getInterceptor(UltronModule instance, UltronPreferencesApi preferences, MoshiConverterFactory moshiConverterFactory, String ultronBaseUrl, String authServiceUrl) {
    return Preconditions.checkNotNullFromProvides(instance.getInterceptor$ultron_release(preferences, moshiConverterFactory, ultronBaseUrl, authServiceUrl));
  }
}
