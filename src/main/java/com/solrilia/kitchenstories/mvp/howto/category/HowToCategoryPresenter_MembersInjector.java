/*
 * Fills the injected fields of a HowToCategoryPresenter from two providers. The event bus field is
 * set through the base presenter's injector, and the UltronService field is assigned directly. The
 * constructor and create only store the providers; values are fetched from them on each
 * injectMembers call.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HowToCategoryPresenter_MembersInjector implements MembersInjector<HowToCategoryPresenter> {
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<UltronService> mUltronServiceProvider;

  public HowToCategoryPresenter_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
  }

  public static MembersInjector<HowToCategoryPresenter> create(Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {  
      return new HowToCategoryPresenter_MembersInjector(mEventBusProvider, mUltronServiceProvider);
  }

  @Override
  public void injectMembers(HowToCategoryPresenter instance) {  
    // A null instance fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.mUltronService = mUltronServiceProvider.get();
  }
}
