/*
 * Dagger members injector that fills a ProfilePresenter's fields. The event bus is set through the
 * base presenter's injector, and the user service is taken from its provider on each injectMembers
 * call.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public ProfilePresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider) {
    return new ProfilePresenter_MembersInjector(mEventBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // get() is called on every injection, so whether presenters share one service depends on how
    // the provider is scoped.
    instance.mUserService = mUserServiceProvider.get();
  }
}
