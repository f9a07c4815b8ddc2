/*
 * Dagger factory for UltronServiceImpl through its three-argument constructor. Each get() pulls an
 * EventBus, an Ultron client and an OkHttp Cache from the providers and builds a new instance.
 * Each new instance registers itself on the bus in its constructor. create only wraps the
 * providers, and newInstance builds the service from values the caller already holds.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.ultron.Ultron;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Cache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UltronServiceImpl_Factory implements Factory<UltronServiceImpl> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Ultron> ultronProvider;

  private final Provider<Cache> cacheProvider;

  public UltronServiceImpl_Factory(Provider<EventBus> eventBusProvider,
      Provider<Ultron> ultronProvider, Provider<Cache> cacheProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ultronProvider = ultronProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UltronServiceImpl get() {
    // A new service, with its own feed and how-to state, is built on every call; instances share
    // nothing but what the providers return.
    return newInstance(eventBusProvider.get(), ultronProvider.get(), cacheProvider.get());
  }

  public static UltronServiceImpl_Factory create(Provider<EventBus> eventBusProvider,
      Provider<Ultron> ultronProvider, Provider<Cache> cacheProvider) {
    return new UltronServiceImpl_Factory(eventBusProvider, ultronProvider, cacheProvider);
  }

  public static UltronServiceImpl newInstance(EventBus eventBus, Ultron ultron, Cache cacheManager) {
    return new UltronServiceImpl(eventBus, ultron, cacheManager);
  }
}
