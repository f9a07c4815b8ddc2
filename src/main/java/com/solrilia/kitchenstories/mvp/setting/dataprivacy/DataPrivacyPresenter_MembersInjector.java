/*
 * Fills DataPrivacyPresenter's two @Inject fields from providers. The providers are kept from
 * construction, and each injectMembers call asks every provider for a value.
 */
package com.solrilia.kitchenstories.mvp.setting.dataprivacy;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class DataPrivacyPresenter_MembersInjector implements MembersInjector<DataPrivacyPresenter> {
  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  public DataPrivacyPresenter_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<DataPrivacyPresenter> create(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider) {
    // Static factory that passes both providers straight to the constructor.
    return new DataPrivacyPresenter_MembersInjector(mKitchenPreferencesProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(DataPrivacyPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
