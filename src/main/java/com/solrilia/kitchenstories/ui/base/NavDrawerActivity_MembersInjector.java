package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavDrawerActivity_MembersInjector implements MembersInjector<NavDrawerActivity> {
  private Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private Provider<EventBus> mEventBusProvider;

  @Override
  public void injectMembers(NavDrawerActivity instance) {
    // A null target fails at once, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
