/*
 * Dagger members injector that fills a WhatsNewPresenter's inherited event bus member from a
 * provider, delegating the assignment itself to the base presenter's injector.
 */
package com.solrilia.kitchenstories.mvp.whatsnew;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WhatsNewPresenter_MembersInjector implements MembersInjector<WhatsNewPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  public WhatsNewPresenter_MembersInjector(Provider<EventBus> mEventBusProvider) {
    // The null check runs only when assertions are enabled; otherwise a null provider is kept and
    // fails later, at injection.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<WhatsNewPresenter> create(Provider<EventBus> mEventBusProvider) {
    return new WhatsNewPresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(WhatsNewPresenter instance) {
    // A null instance fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
  }
}
