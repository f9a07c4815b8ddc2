/*
 * Fills a BaseDetailPresenter's injected fields from four providers. The event bus is set through
 * the base presenter's injector helper, and then preferences, user service and user content
 * service are each assigned a value from their own provider. The static helpers each set one
 * field, so these fields can also be filled one at a time.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseDetailPresenter_MembersInjector<V extends BaseDetailContract.BaseDetailViewMethods> implements MembersInjector<BaseDetailPresenter<V>> {
  private Provider<EventBus> mEventBusProvider;

  private Provider<KitchenPreferences> mKitchenPreferencesProvider;

  private Provider<UserService> mUserServiceProvider;

  private Provider<UserContentService> mUserContentServiceProvider;

  public BaseDetailPresenter_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<KitchenPreferences> mKitchenPreferencesProvider, Provider<UserService> mUserServiceProvider, Provider<UserContentService> mUserContentServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mKitchenPreferencesProvider = mKitchenPreferencesProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  @Override
  public void injectMembers(BaseDetailPresenter<V> instance) {
    // Rejects a null target before the event bus or any other provider is used.
    if ( instance == null )  throw new NullPointerException("Cannot inject members into a null reference");
    // The event bus goes through BasePresenterImpl_MembersInjector's static helper, not a direct
    // field write.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, this.mEventBusProvider);
    instance.mKitchenPreferences = this.mKitchenPreferencesProvider.get();
    instance.mUserService = this.mUserServiceProvider.get();
    instance.mUserContentService = this.mUserContentServiceProvider.get();
  }

  /**
   * Like the two helpers below, this draws one value from the given provider and sets only its own
   * field.
   */
  public static <V extends BaseDetailContract.BaseDetailViewMethods> void injectMKitchenPreferences(BaseDetailPresenter<V> inst, Provider<KitchenPreferences> provider) {
    inst.mKitchenPreferences = provider.get();
  }

  public static <V extends BaseDetailContract.BaseDetailViewMethods> void injectMUserService(BaseDetailPresenter<V> inst, Provider<UserService> provider) {
    inst.mUserService = provider.get();
  }

  public static <V extends BaseDetailContract.BaseDetailViewMethods> void injectMUserContentService(BaseDetailPresenter<V> inst, Provider<UserContentService> provider) {
    inst.mUserContentService = provider.get();
  }
}
