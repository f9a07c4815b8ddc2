/*
 * Fills CookbookEditPresenter's injected fields for Dagger: the EventBus through the base
 * presenter's injector, then the UserContentService. Each injectMembers call asks the providers
 * again, so what is shared depends on how the providers are scoped. It serves the
 * inject(presenter) call that runs before the presenter is used.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserContentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CookbookEditPresenter_MembersInjector implements MembersInjector<CookbookEditPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  public CookbookEditPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    // These asserts check for null providers only when assertions are enabled.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static MembersInjector<CookbookEditPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    return new CookbookEditPresenter_MembersInjector(mEventBusProvider, mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(CookbookEditPresenter instance) {
    // A null instance fails fast with a descriptive message, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUserContentService = mUserContentServiceProvider.get();
  }
}
