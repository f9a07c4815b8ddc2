/*
 * Dagger factory for KitchenPreferences. Each get() takes a Context from the provider and builds a
 * new KitchenPreferences from it through newInstance. create only wraps the provider, and
 * newInstance is the direct form for a caller that already holds a Context.
 */
package com.solrilia.kitchenstories.repository.common.preferences;

import android.content.Context;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KitchenPreferences_Factory implements Factory<KitchenPreferences> {
  private final Provider<Context> contextProvider;

  public KitchenPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KitchenPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static KitchenPreferences_Factory create(Provider<Context> contextProvider) {
    return new KitchenPreferences_Factory(contextProvider);
  }

  public static KitchenPreferences newInstance(Context context) {
    return new KitchenPreferences(context);
  }
}
