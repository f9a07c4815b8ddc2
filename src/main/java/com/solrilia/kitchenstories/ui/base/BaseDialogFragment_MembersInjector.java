/*
 * Fills the event-bus and preferences fields of a BaseDialogFragment from two stored providers.
 * The constructor and create only keep the providers, and each injectMembers call reads both of
 * them again.
 */
package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<KitchenPreferences> mPrefsProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mPrefsProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mPrefsProvider != null;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<EventBus> mEventBusProvider,
      Provider<KitchenPreferences> mPrefsProvider) {
    return new BaseDialogFragment_MembersInjector(mEventBusProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // A null target fails fast with a message, rather than with a bare exception on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, event bus then preferences, so if the first provider throws,
    // the preferences field stays unset.
    instance.mEventBus = mEventBusProvider.get();
    instance.mPrefs = mPrefsProvider.get();
  }
}
