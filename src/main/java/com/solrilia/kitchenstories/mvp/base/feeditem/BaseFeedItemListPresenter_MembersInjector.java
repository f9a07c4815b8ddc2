/*
 * Fills a BaseFeedItemListPresenter's injected fields from three providers: the event bus through
 * the base presenter's injector, then the user and user-content services, each fetched once per
 * injection.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListViewMethods;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseFeedItemListPresenter_MembersInjector<V extends BaseFeedItemListViewMethods> implements MembersInjector<BaseFeedItemListPresenter<V>> {
  private Provider<UserService> mUserServiceProvider;
  private Provider<UserContentService> mUserContentServiceProvider;
  private Provider<EventBus> mEventBusProvider;

  /**
   * The parameter order is event bus, user service, then user-content service, which differs from
   * the field order; create passes them through in the same order.
   */
  public BaseFeedItemListPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static <V extends BaseFeedItemListViewMethods> MembersInjector<BaseFeedItemListPresenter<V>> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    return new BaseFeedItemListPresenter_MembersInjector<V>(
        mEventBusProvider, mUserServiceProvider, mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(BaseFeedItemListPresenter<V> instance) {
  // A null instance fails at once with a NullPointerException instead of being partly injected.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Base-class fields are filled first, before this class's own service fields.
      BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
      instance.mUserService = mUserServiceProvider.get();
      instance.mUserContentService = mUserContentServiceProvider.get();
  }
}
