/*
 * Fills the four @Inject fields of ShoppingPresenter from Providers, because the presenter's
 * constructor takes only the mini list and leaves those fields null. Callers build it through
 * create or the constructor and must call injectMembers before onResume, since onResume uses
 * mEventBus at once.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShoppingPresenter_MembersInjector implements MembersInjector<ShoppingPresenter> {
  private final Provider<ShareManager> mSharingHelperProvider;
  private final Provider<ShoppingListService> mShoppingListServiceProvider;
  private final Provider<UtilityService> mUtilityServiceProvider;
  private final Provider<EventBus> mEventBusProvider;

  public ShoppingPresenter_MembersInjector(
      Provider<ShareManager> mSharingHelperProvider,
      Provider<ShoppingListService> mShoppingListServiceProvider,
      Provider<UtilityService> mUtilityServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert mSharingHelperProvider != null;
    this.mSharingHelperProvider = mSharingHelperProvider;
    assert mShoppingListServiceProvider != null;
    this.mShoppingListServiceProvider = mShoppingListServiceProvider;
    assert mUtilityServiceProvider != null;
    this.mUtilityServiceProvider = mUtilityServiceProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ShoppingPresenter> create(
      Provider<ShareManager> mSharingHelperProvider,
      Provider<ShoppingListService> mShoppingListServiceProvider,
      Provider<UtilityService> mUtilityServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new ShoppingPresenter_MembersInjector(
        mSharingHelperProvider,
        mShoppingListServiceProvider,
        mUtilityServiceProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(ShoppingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from its provider and writes the package-visible field directly;
    // whether two injections share one instance depends on the provider.
    instance.mSharingHelper = mSharingHelperProvider.get();
    instance.mShoppingListService = mShoppingListServiceProvider.get();
    instance.mUtilityService = mUtilityServiceProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
