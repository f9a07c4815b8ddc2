/*
 * Supplies the Ultron response Cache from UltronModule to Dagger. On every call, get() reads the
 * Context from its provider and passes it to the module, which opens the cache under that
 * context's cache directory.
 */
package com.solrilia.kitchenstories.ultron.di;

import android.content.Context;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UltronModule_ProvideCache$ultron_releaseFactory implements Factory<Cache> {
  private final UltronModule module;

  private final Provider<Context> contextProvider;

  public UltronModule_ProvideCache$ultron_releaseFactory(UltronModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  public static UltronModule_ProvideCache$ultron_releaseFactory create(UltronModule module, Provider<Context> contextProvider) {
    return new UltronModule_ProvideCache$ultron_releaseFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static Cache provideCache(UltronModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache$ultron_release(context));
  }
}
