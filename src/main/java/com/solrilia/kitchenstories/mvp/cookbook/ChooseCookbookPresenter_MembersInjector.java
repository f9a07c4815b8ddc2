/*
 * Dagger members injector for ChooseCookbookPresenter. It holds one Provider for each injected
 * field. injectMembers asks each provider for a value and writes it into the presenter's
 * package-private fields. The presenter's constructor does not fill these fields, so this
 * injection must happen before the presenter is used.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChooseCookbookPresenter_MembersInjector implements MembersInjector<ChooseCookbookPresenter> {
  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public ChooseCookbookPresenter_MembersInjector(
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    // These null checks take effect only when Java assertions are enabled. Otherwise a null
    // provider fails later, in injectMembers.
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ChooseCookbookPresenter> create(
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new ChooseCookbookPresenter_MembersInjector(
        mUserServiceProvider, mUserContentServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(ChooseCookbookPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from every provider, so the provider decides whether instances are
    // shared.
    instance.mUserService = mUserServiceProvider.get();
    instance.mUserContentService = mUserContentServiceProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
