/*
 * Dagger factory that builds a new KitchenPreferencesImpl on each get(), pulling a Context and an
 * EventBus from its providers at that moment. The static create method builds the same factory as
 * the constructor.
 */
package com.solrilia.kitchenstories.base.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KitchenPreferencesImpl_Factory
    implements Factory<KitchenPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public KitchenPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public KitchenPreferencesImpl get() {
    // The providers are asked on every call, so any reuse of a single instance depends on how the
    // providers are scoped, not on this factory.
    return new KitchenPreferencesImpl(contextProvider.get(), eventBusProvider.get());
  }

  public static KitchenPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new KitchenPreferencesImpl_Factory(contextProvider, eventBusProvider);
  }
}
