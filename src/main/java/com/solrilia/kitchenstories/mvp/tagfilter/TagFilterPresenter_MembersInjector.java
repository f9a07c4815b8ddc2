/*
 * Fills a TagFilterPresenter's injected fields from four providers: the event bus, the user
 * service, the user content service and the filter service. The bus and the filter service are set
 * through the injectors of the base presenter classes, while the two user services are assigned
 * directly. create and the constructor only store the providers, and no value is obtained until
 * injectMembers runs.
 */
package com.solrilia.kitchenstories.mvp.tagfilter;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListPresenter_MembersInjector;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TagFilterPresenter_MembersInjector implements MembersInjector<TagFilterPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserContentService> mUserContentServiceProvider;

  private final Provider<FilterService> mFilterServiceProvider;

  public TagFilterPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<FilterService> mFilterServiceProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails only when injection uses it.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mUserContentServiceProvider != null;
    this.mUserContentServiceProvider = mUserContentServiceProvider;
    assert mFilterServiceProvider != null;
    this.mFilterServiceProvider = mFilterServiceProvider;
  }

  public static MembersInjector<TagFilterPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserContentService> mUserContentServiceProvider,
      Provider<FilterService> mFilterServiceProvider) {
    return new TagFilterPresenter_MembersInjector(
        mEventBusProvider, mUserServiceProvider, mUserContentServiceProvider, mFilterServiceProvider);
  }

  @Override
  public void injectMembers(TagFilterPresenter instance) {
    // A null instance is rejected with a descriptive message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Each get() call asks the provider for a value, so whether presenters share an instance
    // depends on how the provider is scoped.
    instance.mUserService = mUserServiceProvider.get();
    instance.mUserContentService = mUserContentServiceProvider.get();
    BaseSortableFeedItemListPresenter_MembersInjector.injectMFilterService(
        instance, mFilterServiceProvider);
  }
}
