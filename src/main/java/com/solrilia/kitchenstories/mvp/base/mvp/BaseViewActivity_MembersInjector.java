package com.solrilia.kitchenstories.mvp.base.mvp;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets preferences and then the event bus from their providers on every injection. A null instance
 * throws NullPointerException.
 */
public final class BaseViewActivity_MembersInjector<P extends BaseContract.BasePresenterMethods> implements MembersInjector<BaseViewActivity<P>> {
  private Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private Provider<EventBus> mEventBusProvider;

  @Override
  public void injectMembers(BaseViewActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
