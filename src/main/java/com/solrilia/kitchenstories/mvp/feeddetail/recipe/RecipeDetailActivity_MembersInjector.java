/*
 * Dagger members injector that fills RecipeDetailActivity's preferences, event bus and share
 * manager from three providers held since construction. Each call to injectMembers asks the
 * providers again, and the share manager is set through the injector for BaseDetailActivity.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity_MembersInjector;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RecipeDetailActivity_MembersInjector implements MembersInjector<RecipeDetailActivity> {
  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ShareManager> mShareManagerProvider;

  public RecipeDetailActivity_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ShareManager> mShareManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // stored without a check.
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mShareManagerProvider != null;
    this.mShareManagerProvider = mShareManagerProvider;
  }

  public static MembersInjector<RecipeDetailActivity> create(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ShareManager> mShareManagerProvider) {
    return new RecipeDetailActivity_MembersInjector(
        mKitchenPreferencesProvider, mEventBusProvider, mShareManagerProvider);
  }

  @Override
  public void injectMembers(RecipeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the providers, so whether instances are shared depends on how
    // each provider is scoped.
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    // The share manager goes through BaseDetailActivity_MembersInjector, which is given the
    // provider rather than an instance.
    BaseDetailActivity_MembersInjector.injectMShareManager(instance, mShareManagerProvider);
  }
}
