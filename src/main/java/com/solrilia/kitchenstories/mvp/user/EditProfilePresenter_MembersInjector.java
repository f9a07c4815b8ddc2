/*
 * Dagger members injector for EditProfilePresenter, filling its event bus through the base
 * presenter's injector and its user service field directly from the given providers. Instances are
 * made through create, and each injectMembers call asks both providers again.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditProfilePresenter_MembersInjector implements MembersInjector<EditProfilePresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> userServiceProvider;

  public EditProfilePresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> userServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider only
    // shows up later, in injectMembers.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<EditProfilePresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> userServiceProvider) {
    return new EditProfilePresenter_MembersInjector(mEventBusProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    // Fails fast on a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Only a user service is injected here, under the field name userService rather than the
    // prefixed name the cookbook presenter uses.
    instance.userService = userServiceProvider.get();
  }
}
