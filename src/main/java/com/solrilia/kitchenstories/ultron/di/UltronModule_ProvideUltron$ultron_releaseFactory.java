/*
 * Supplies the Retrofit-backed Ultron service to Dagger. On every call, get() reads the base URL,
 * the OkHttpClient and the Moshi converter factory from their providers and passes them to
 * provideUltron. Each call therefore builds a new Retrofit instance and service proxy.
 */
package com.solrilia.kitchenstories.ultron.di;

import com.solrilia.kitchenstories.ultron.Ultron;
import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UltronModule_ProvideUltron$ultron_releaseFactory implements Factory<Ultron> {
  private final UltronModule module;

  /**
   * The String the component binds for this key becomes Retrofit's base URL.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Whatever client is bound to OkHttpClient is used, so its interceptors and cache decide how
   * Ultron calls are sent.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public UltronModule_ProvideUltron$ultron_releaseFactory(UltronModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public Ultron get() {
    return provideUltron(module, baseUrlProvider.get(), httpClientProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static UltronModule_ProvideUltron$ultron_releaseFactory create(UltronModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new UltronModule_ProvideUltron$ultron_releaseFactory(module, baseUrlProvider, httpClientProvider, moshiConverterFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static Ultron provideUltron(UltronModule instance, String baseUrl, OkHttpClient httpClient, MoshiConverterFactory moshiConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideUltron$ultron_release(baseUrl, httpClient, moshiConverterFactory));
  }
}
