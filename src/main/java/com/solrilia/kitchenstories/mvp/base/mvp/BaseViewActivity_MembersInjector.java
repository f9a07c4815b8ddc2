/*
 * Injects preferences and the event bus into a BaseViewActivity from two Dagger providers. create
 * and the constructor only store the providers. Each injectMembers call then fetches one value
 * from each provider, so whether instances are shared depends on the providers' bindings. A null
 * instance is rejected with NullPointerException before any field is touched.
 */
package com.solrilia.kitchenstories.mvp.base.mvp;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseViewActivity_MembersInjector<P extends BaseContract.BasePresenterMethods> implements MembersInjector<BaseViewActivity<P>> {
  private Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private Provider<EventBus> mEventBusProvider;

  public BaseViewActivity_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static <P extends BaseContract.BasePresenterMethods> MembersInjector<BaseViewActivity<P>> create(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    // P is carried only for type checking; neither provider depends on it.
    return new BaseViewActivity_MembersInjector<P>(mKitchenPreferencesProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(BaseViewActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
