/*
 * Fills the article detail activity's injected fields from three providers. create only wraps the
 * constructor; injectMembers rejects a null instance, then assigns preferences and event bus
 * directly, while the share manager is handed to the base detail activity's injector helper
 * together with its provider.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity_MembersInjector;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ShareManager> mShareManagerProvider;

  public ArticleDetailActivity_MembersInjector(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ShareManager> mShareManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later on get.
    assert mKitchenPreferencesProvider != null;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mShareManagerProvider != null;
    this.mShareManagerProvider = mShareManagerProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(
      Provider<KitchenPreferences> mKitchenPreferencesProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ShareManager> mShareManagerProvider) {
    return new ArticleDetailActivity_MembersInjector(
        mKitchenPreferencesProvider, mEventBusProvider, mShareManagerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once per provider, so whether instances are shared depends on how
    // the bindings are scoped.
    instance.mKitchenPreferences = mKitchenPreferencesProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    // The provider itself is passed, leaving the base helper to obtain and set the share manager.
    BaseDetailActivity_MembersInjector.injectMShareManager(instance, mShareManagerProvider);
  }
}
