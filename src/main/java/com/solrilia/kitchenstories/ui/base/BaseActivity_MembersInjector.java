/*
 * Fills the preferences and event-bus fields of a BaseActivity from two stored providers. The
 * constructor and create only keep the providers, and injectMembers reads both of them on each
 * call.
 */
package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  public BaseActivity_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    return new BaseActivity_MembersInjector(mKitchenPreferencesProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one instance depends on how
    // the provider was bound.
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
