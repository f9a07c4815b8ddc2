/*
 * Fills the two injected dependencies of a FeaturedSearchPresenter: the event bus through the base
 * presenter's helper, and mUltronService directly from its provider. loadFirstPage and
 * handleExternal both call mUltronService, so injection must come first, as
 * createPresenterInstance in FeaturedSearchActivity does.
 */
package com.solrilia.kitchenstories.mvp.search;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeaturedSearchPresenter_MembersInjector implements MembersInjector<FeaturedSearchPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UltronService> mUltronServiceProvider;

  public FeaturedSearchPresenter_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {  
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
  }

  public static MembersInjector<FeaturedSearchPresenter> create(Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {  
      return new FeaturedSearchPresenter_MembersInjector(mEventBusProvider, mUltronServiceProvider);
  }

  @Override
  public void injectMembers(FeaturedSearchPresenter instance) {  
    // A null instance is rejected before any provider is used; the provider asserts in the
    // constructor run only with Java assertions enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    
    
    instance.mUltronService = mUltronServiceProvider.get();
    
  }

}
