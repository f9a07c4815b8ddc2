/*
 * Writes preferences and event bus instances into a NavDrawerActivity from two Dagger providers
 * each time injectMembers runs. The constructor stores both providers without checking them for
 * null.
 */
package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavDrawerActivity_MembersInjector implements MembersInjector<NavDrawerActivity> {
  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  public NavDrawerActivity_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public void injectMembers(NavDrawerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call returns whatever the provider supplies, so whether the activity gets a shared
    // or a new instance depends on how that provider is set up.
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
