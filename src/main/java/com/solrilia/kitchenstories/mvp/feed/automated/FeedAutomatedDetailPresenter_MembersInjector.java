/*
 * Fills a FeedAutomatedDetailPresenter's fields from four providers: event bus, user service, user
 * content service and filter service. The event bus and the filter service are set through the
 * base presenters' injector helpers, because those fields belong to the superclasses. The two user
 * services are assigned directly from their providers. The create method and the constructor take
 * the same four providers in the same order.
 */
package com.solrilia.kitchenstories.mvp.feed.automated;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedAutomatedDetailPresenter_MembersInjector implements MembersInjector<FeedAutomatedDetailPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  private final Provider<FilterService> mFilterServiceProvider;

  public FeedAutomatedDetailPresenter_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider, Provider<UserContentService> mUserContentServiceProvider, Provider<FilterService> mFilterServiceProvider) {  
    // These checks take effect only when assertions are enabled; otherwise a null provider fails
    // later in injectMembers.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
    assert mFilterServiceProvider != null;
    this.mFilterServiceProvider = mFilterServiceProvider;
  }

  public static MembersInjector<FeedAutomatedDetailPresenter> create(Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider, Provider<UserContentService> mUserContentServiceProvider, Provider<FilterService> mFilterServiceProvider) {
    return new FeedAutomatedDetailPresenter_MembersInjector(mEventBusProvider, mUserServiceProvider, mUserContentServiceProvider, mFilterServiceProvider);
  }

  @Override
  public void injectMembers(FeedAutomatedDetailPresenter instance) {
    // A null instance is rejected up front, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set first, then this class's fields, and the filter service last.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Each injection calls get() again; whether the same instance comes back is up to the
    // provider.
    instance.mUserService = mUserServiceProvider.get();
    instance.mUserContentService = mUserContentServiceProvider.get();
    BaseSortableFeedItemListPresenter_MembersInjector.injectMFilterService(instance, mFilterServiceProvider);
  }
}
