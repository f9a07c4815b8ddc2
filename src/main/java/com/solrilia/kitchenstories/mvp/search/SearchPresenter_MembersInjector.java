/*
 * Fills the injected fields of a SearchPresenter from Dagger providers. create builds an injector
 * from the three providers. injectMembers throws on a null presenter. It fills the base class's
 * event bus through the base injector, then the search service, the suggestion service and this
 * class's own mEventBus field. Each field gets a separate get() call on its provider.
 */
package com.solrilia.kitchenstories.mvp.search;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<SearchService> mSearchServiceProvider;
  private final Provider<UltronService> mUltronServiceProvider;

  public SearchPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<UltronService> mUltronServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mSearchServiceProvider != null;
    this.mSearchServiceProvider = mSearchServiceProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<UltronService> mUltronServiceProvider) {
    return new SearchPresenter_MembersInjector(
        mEventBusProvider, mSearchServiceProvider, mUltronServiceProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mSearchService = mSearchServiceProvider.get();
    instance.mUltronService = mUltronServiceProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
