/*
 * Fills a BaseFragment's event bus and preferences fields from two Dagger providers. The providers
 * are stored at construction, either directly or through create, and each injectMembers call asks
 * both for a value and writes it into the fragment's fields. injectMKitchenPreferences sets only
 * the preferences field, using a provider the caller passes in.
 */
package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  public BaseFragment_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails later, when get is called.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mKitchenPreferencesProvider) {
    return new BaseFragment_MembersInjector(mEventBusProvider, mKitchenPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEventBus = mEventBusProvider.get();
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
  }

  public static void injectMKitchenPreferences(
      BaseFragment instance, Provider<KitchenPreferences> mKitchenPreferencesProvider) {
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
  }
}
