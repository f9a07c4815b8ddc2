/*
 * Dagger member injector for HowToFeedPresenter. The event bus goes through the base presenter's
 * injector, and the UltronService field is set directly from its provider.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HowToFeedPresenter_MembersInjector implements MembersInjector<HowToFeedPresenter> {
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<UltronService> mUltronServiceProvider;

  /**
   * The asserts only check the providers when assertions are enabled at runtime.
   */
  public HowToFeedPresenter_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
  }

  public static MembersInjector<HowToFeedPresenter> create(Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) 
{
    return new HowToFeedPresenter_MembersInjector(mEventBusProvider, mUltronServiceProvider);
  }

  @Override
  public void injectMembers(HowToFeedPresenter instance) {
    // Rejects a null target with an explicit NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, then this class's own service. Each provider is asked
    // once per injectMembers call.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUltronService = mUltronServiceProvider.get();
  }
}
