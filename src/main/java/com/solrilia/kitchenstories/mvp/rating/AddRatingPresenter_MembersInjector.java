/*
 * Injects AddRatingPresenter's dependencies: the event bus goes in through the base presenter's
 * injector and the service into its field, both taken from providers passed in at creation.
 */
package com.solrilia.kitchenstories.mvp.rating;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddRatingPresenter_MembersInjector implements MembersInjector<AddRatingPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UltronService> mUltronServiceProvider;

  public AddRatingPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {
    // assert runs only when assertions are enabled; otherwise null providers pass through
    // unchecked.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
  }

  public static MembersInjector<AddRatingPresenter> create(
      Provider<EventBus> mEventBusProvider, Provider<UltronService> mUltronServiceProvider) {
    return new AddRatingPresenter_MembersInjector(mEventBusProvider, mUltronServiceProvider);
  }

  @Override
  public void injectMembers(AddRatingPresenter instance) {
    if (instance == null) {
      // Fails at once on a null instance rather than partway through injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Calls the provider on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.mUltronService = mUltronServiceProvider.get();
  }
}
