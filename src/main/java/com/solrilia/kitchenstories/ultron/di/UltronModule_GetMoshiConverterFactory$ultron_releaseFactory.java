/*
 * Supplies the Moshi converter factory from UltronModule to Dagger. Each get() call goes to the
 * module, which builds a new Moshi every time.
 */
package com.solrilia.kitchenstories.ultron.di;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UltronModule_GetMoshiConverterFactory$ultron_releaseFactory implements Factory<MoshiConverterFactory> {
  private final UltronModule module;

  /**
   * No providers are held, because the module method takes no arguments.
   */
  public UltronModule_GetMoshiConverterFactory$ultron_releaseFactory(UltronModule module) {
    this.module = module;
  }

  @Override
  public MoshiConverterFactory get() {
    return getMoshiConverterFactory(module);
  }

  public static UltronModule_GetMoshiConverterFactory$ultron_releaseFactory create(UltronModule module) {
    return new UltronModule_GetMoshiConverterFactory$ultron_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static MoshiConverterFactory getMoshiConverterFactory(UltronModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMoshiConverterFactory$ultron_release());
  }
}
