/*
 * Fills a LikedFeedItemListPresenter's dependencies from three providers given at construction.
 * The event bus is set through the base presenter's injector, and the two services are assigned
 * straight to the presenter's fields. get() is called on each provider every time injectMembers
 * runs.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LikedFeedItemListPresenter_MembersInjector implements MembersInjector<LikedFeedItemListPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  public LikedFeedItemListPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    // These asserts run only when assertions are enabled, so a null provider otherwise surfaces
    // later at injection time.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static MembersInjector<LikedFeedItemListPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    return new LikedFeedItemListPresenter_MembersInjector(
        mEventBusProvider, mUserServiceProvider, mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(LikedFeedItemListPresenter instance) {
    // A null target fails at once with a NullPointerException instead of partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Shared base-class field injection is delegated so that logic lives in one place.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUserService = mUserServiceProvider.get();
    instance.mUserContentService = mUserContentServiceProvider.get();
  }
}
