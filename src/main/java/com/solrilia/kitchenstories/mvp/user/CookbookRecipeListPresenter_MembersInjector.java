/*
 * Dagger members injector that fills the presenter's dependency fields after construction: the
 * event bus through the base presenter's injector, then the two service fields directly. Instances
 * are made through create, with one provider per dependency.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CookbookRecipeListPresenter_MembersInjector implements MembersInjector<CookbookRecipeListPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  public CookbookRecipeListPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider only
    // shows up later, in injectMembers.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static MembersInjector<CookbookRecipeListPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider) {
    return new CookbookRecipeListPresenter_MembersInjector(mEventBusProvider, mUserServiceProvider, mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(CookbookRecipeListPresenter instance) {
    // Fails fast on a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Each call asks the providers again, so whether instances are shared is decided by the
    // providers, not here.
    instance.mUserService = mUserServiceProvider.get();
    instance.mUserContentService = mUserContentServiceProvider.get();
  }
}
