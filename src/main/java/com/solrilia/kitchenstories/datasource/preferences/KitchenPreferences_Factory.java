/*
 * Supplies KitchenPreferences objects to Dagger from a held Context provider. create wraps a
 * provider in a factory, and newInstance builds the object straight from a Context.
 */
package com.solrilia.kitchenstories.datasource.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KitchenPreferences_Factory implements Factory<KitchenPreferences> {
  private final Provider<Context> contextProvider;

  public KitchenPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KitchenPreferences get() {
    // Fetches a Context from the provider on every call, so each get() returns a new
    // KitchenPreferences rather than a shared one.
    return newInstance(contextProvider.get());
  }

  public static KitchenPreferences_Factory create(Provider<Context> contextProvider) {
    return new KitchenPreferences_Factory(contextProvider);
  }

  public static KitchenPreferences newInstance(Context context) {
    return new KitchenPreferences(context);
  }
}
