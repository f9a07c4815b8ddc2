/*
 * Fills a presenter's injected fields from four providers. The event bus is set through the base
 * presenter's injector, then the user, user-content and filter services are each taken with a
 * get() call on every injection. The static injectMFilterService sets only the filter service.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseSortableFeedItemListPresenter_MembersInjector<V extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods>
    implements MembersInjector<BaseSortableFeedItemListPresenter<V>> {
  private Provider<EventBus> mEventBusProvider;
  private Provider<UserService> mUserServiceProvider;
  private Provider<UserContentService> mUserContentServiceProvider;
  private Provider<FilterService> mFilterServiceProvider;

  public BaseSortableFeedItemListPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<FilterService> mFilterServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
    this.mFilterServiceProvider = mFilterServiceProvider;
  }

  @Override
  public void injectMembers(BaseSortableFeedItemListPresenter<V> instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field belongs to the base presenter, so its injector sets it.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUserService = mUserServiceProvider.get();
    instance.mUserContentService = mUserContentServiceProvider.get();
    instance.mFilterService = mFilterServiceProvider.get();
  }

  /**
   * This sets the filter service alone, from one get() call, without touching the other fields.
   */
  public static <V extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods> void injectMFilterService(
      BaseSortableFeedItemListPresenter<V> instance, Provider<FilterService> mFilterServiceProvider) {
    instance.mFilterService = mFilterServiceProvider.get();
  }
}
