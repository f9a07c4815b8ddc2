/*
 * Supplies an OkHttpClient to Dagger by resolving a cache, Ultron preferences, a base URL string
 * and a Moshi converter factory from their providers and handing them to UltronModule's
 * getHttpClient method. The path runs from get() to the static provideInstance, which resolves the
 * providers, and then to the static proxy, which calls the module and rejects a null result. This
 * factory keeps no client of its own, so each get() call runs the module method again.
 */
package com.solrilia.kitchenstories.ultron.di;

import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class UltronModule_GetHttpClient$ultron_releaseFactory implements Factory<OkHttpClient> {
  private final UltronModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<UltronPreferencesApi> preferencesProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public UltronModule_GetHttpClient$ultron_releaseFactory(UltronModule module,
      Provider<Cache> cacheProvider, Provider<UltronPreferencesApi> preferencesProvider,
      Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, preferencesProvider, baseUrlProvider, moshiConverterFactoryProvider);
  }

  public static OkHttpClient provideInstance(UltronModule module, Provider<Cache> cacheProvider,
      Provider<UltronPreferencesApi> preferencesProvider, Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    // The providers are resolved left to right: cache, preferences, base URL, converter factory.
    // If one of them throws, the later ones are never called.
    return proxyGetHttpClient$ultron_release(module, cacheProvider.get(), preferencesProvider.get(), baseUrlProvider.get(), moshiConverterFactoryProvider.get());
  }

  /**
   * Only stores the module and providers. Nothing is resolved until get() runs.
   */
  public static UltronModule_GetHttpClient$ultron_releaseFactory create(UltronModule module,
      Provider<Cache> cacheProvider, Provider<UltronPreferencesApi> preferencesProvider,
      Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new UltronModule_GetHttpClient$ultron_releaseFactory(module, cacheProvider, preferencesProvider, baseUrlProvider, moshiConverterFactoryProvider);
  }

  /**
   * The value from baseUrlProvider arrives here as the domain parameter.
   */
  public static OkHttpClient proxyGetHttpClient$ultron_release(UltronModule instance, Cache cache,
      UltronPreferencesApi preferences, String domain,
      MoshiConverterFactory moshiConverterFactory) {
    // If the module method returns null, this throws NullPointerException with the given message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.getHttpClient$ultron_release(cache, preferences, domain, moshiConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
