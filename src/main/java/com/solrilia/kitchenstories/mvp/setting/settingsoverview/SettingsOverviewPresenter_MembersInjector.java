/*
 * Fills SettingsOverviewPresenter's injected fields. The event bus is set through the
 * base-presenter injector, and the user service and share manager come directly from their
 * providers. The providers are stored once at construction and queried on each injectMembers call.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview;

import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class SettingsOverviewPresenter_MembersInjector implements MembersInjector<SettingsOverviewPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ShareManager> shareManagerProvider;

  public SettingsOverviewPresenter_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UserService> userServiceProvider,
      Provider<ShareManager> shareManagerProvider) {
    // These null checks apply only when assertions are enabled.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  public static MembersInjector<SettingsOverviewPresenter> create(Provider<EventBus> mEventBusProvider,
      Provider<UserService> userServiceProvider, Provider<ShareManager> shareManagerProvider) {
    return new SettingsOverviewPresenter_MembersInjector(mEventBusProvider, userServiceProvider, shareManagerProvider);
  }

  @Override
  public void injectMembers(SettingsOverviewPresenter instance) {
    // A null presenter is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's event bus is handed the provider, so fetching the value is left to
    // BasePresenterImpl_MembersInjector.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    instance.userService = userServiceProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }
}
