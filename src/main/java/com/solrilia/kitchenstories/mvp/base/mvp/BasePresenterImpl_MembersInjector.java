/*
 * Fills the event bus field of a BasePresenterImpl from a Dagger provider. injectMembers rejects a
 * null instance, then assigns whatever the provider returns. The static injectMEventBus makes the
 * same assignment without the null check, so injectors of subclasses can reuse it.
 */
package com.solrilia.kitchenstories.mvp.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BasePresenterImpl_MembersInjector<V extends BaseContract.BaseViewMethods> implements MembersInjector<BasePresenterImpl<V>> {
  private Provider<EventBus> mEventBusProvider;

  public BasePresenterImpl_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static <V extends BaseContract.BaseViewMethods> MembersInjector<BasePresenterImpl<V>> create(
      Provider<EventBus> mEventBusProvider) {
    return new BasePresenterImpl_MembersInjector<V>(mEventBusProvider);
  }

  @Override
  public void injectMembers(BasePresenterImpl<V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before register, which calls mEventBus.register without checking for null.
    instance.mEventBus = mEventBusProvider.get();
  }

  public static <V extends BaseContract.BaseViewMethods> void injectMEventBus(
      BasePresenterImpl<V> instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
