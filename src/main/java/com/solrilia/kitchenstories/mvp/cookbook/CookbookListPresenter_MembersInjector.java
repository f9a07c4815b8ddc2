/*
 * Fills a cookbook list presenter's fields for Dagger. The event bus is set through the base
 * presenter's injector, and the user content service is written straight into its package-private
 * field. Each provider is asked for a value on every injectMembers call, so the provider decides
 * whether instances are shared.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserContentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CookbookListPresenter_MembersInjector implements MembersInjector<CookbookListPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  public CookbookListPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<UserContentService> mUserContentServiceProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider surfaces
    // at injection time.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
  }

  public static MembersInjector<CookbookListPresenter> create(
      Provider<EventBus> mEventBusProvider, Provider<UserContentService> mUserContentServiceProvider) {
    return new CookbookListPresenter_MembersInjector(mEventBusProvider, mUserContentServiceProvider);
  }

  @Override
  public void injectMembers(CookbookListPresenter instance) {
    // A null target fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUserContentService = mUserContentServiceProvider.get();
  }
}
