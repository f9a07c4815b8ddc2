/*
 * Fills the injected fields of a BaseDetailActivity from three providers. The constructor keeps
 * one provider per dependency, and injectMembers asks each provider for a value and assigns the
 * preferences, event bus and share manager fields in turn. A static helper sets the share manager
 * field alone from whatever provider it is given.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.BaseDetailAdapter;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseDetailActivity_MembersInjector<P extends BaseDetailContract.BaseDetailPresenterMethods, A extends BaseDetailAdapter> implements MembersInjector<BaseDetailActivity<P, A>> {
  private Provider<EventBus> mEventBusProvider;

  private Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private Provider<ShareManager> mShareManagerProvider;

  public BaseDetailActivity_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<KitchenPreferences> mKitchenPreferencesProvider, Provider<ShareManager> mShareManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    this.mShareManagerProvider = mShareManagerProvider;
  }

  @Override
  public void injectMembers(BaseDetailActivity<P, A> instance) {
    // Fails before any provider is asked for a value, so a null target never triggers provider
    // work.
    if ( instance == null )  throw new NullPointerException("Cannot inject members into a null reference");
    // Each call to get() supplies the value assigned here, and injectMembers assigns all three
    // fields on every call.
    instance.mKitchenPreferences = this.mKitchenPreferencesProvider.get();
    instance.mEventBus = this.mEventBusProvider.get();
    instance.mShareManager = this.mShareManagerProvider.get();
  }

  /**
   * Sets only mShareManager; mEventBus and mKitchenPreferences keep whatever values they already
   * hold.
   */
  public static <P extends BaseDetailContract.BaseDetailPresenterMethods, A extends BaseDetailAdapter> void injectMShareManager(BaseDetailActivity<P, A> inst, Provider<ShareManager> provider) {
    inst.mShareManager = provider.get();
  }
}
