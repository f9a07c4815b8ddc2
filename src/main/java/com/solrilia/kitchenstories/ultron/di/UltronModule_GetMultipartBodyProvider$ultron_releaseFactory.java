/*
 * Supplies the MultipartBodyProviderApi from UltronModule to Dagger. Each get() call returns the
 * new MultipartBodyProvider that the module creates.
 */
package com.solrilia.kitchenstories.ultron.di;

import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UltronModule_GetMultipartBodyProvider$ultron_releaseFactory implements Factory<MultipartBodyProviderApi> {
  private final UltronModule module;

  /**
   * Only the module is held, because its method takes no arguments.
   */
  public UltronModule_GetMultipartBodyProvider$ultron_releaseFactory(UltronModule module) {
    this.module = module;
  }

  @Override
  public MultipartBodyProviderApi get() {
    return getMultipartBodyProvider(module);
  }

  public static UltronModule_GetMultipartBodyProvider$ultron_releaseFactory create(UltronModule module) {
    return new UltronModule_GetMultipartBodyProvider$ultron_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static MultipartBodyProviderApi getMultipartBodyProvider(UltronModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMultipartBodyProvider$ultron_release());
  }
}
