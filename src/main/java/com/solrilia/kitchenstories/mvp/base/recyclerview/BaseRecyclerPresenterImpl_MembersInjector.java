/*
 * Injects the event bus into a BaseRecyclerPresenterImpl by delegating to the static helper of the
 * base presenter injector, since the only injected field lives in BasePresenterImpl. The null
 * check comes first, so a null instance fails with a clear message before the helper dereferences
 * it.
 */
package com.solrilia.kitchenstories.mvp.base.recyclerview;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.ultron.model.base.Page;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseRecyclerPresenterImpl_MembersInjector<V extends BaseContract.BaseViewMethods, T, P extends Page<T>>
    implements MembersInjector<BaseRecyclerPresenterImpl<V, T, P>> {
  private Provider<EventBus> mEventBusProvider;

  public BaseRecyclerPresenterImpl_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public void injectMembers(BaseRecyclerPresenterImpl<V, T, P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
  }
}
