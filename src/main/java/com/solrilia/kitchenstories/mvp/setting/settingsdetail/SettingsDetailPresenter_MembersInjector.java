/*
 * Fills SettingsDetailPresenter's injected fields from four providers. The event bus goes through
 * the base-presenter injector; the installation data service, preferences and notification manager
 * provider are set directly. The providers are stored at construction, with null checks active
 * only when assertions are on, and each is asked for a value on every injectMembers call.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.InstallationDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class SettingsDetailPresenter_MembersInjector implements MembersInjector<SettingsDetailPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<InstallationDataService> installationDataServiceProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  private final Provider<NotificationManagerProvider> notificationManagerProvider;

  public SettingsDetailPresenter_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<InstallationDataService> installationDataServiceProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider,
      Provider<NotificationManagerProvider> notificationManagerProvider) {
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert installationDataServiceProvider != null;
    this.installationDataServiceProvider = installationDataServiceProvider;
    assert kitchenPreferencesProvider != null;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Static factory; its arguments go to the constructor unchanged and in the same order.
   */
  public static MembersInjector<SettingsDetailPresenter> create(Provider<EventBus> mEventBusProvider,
      Provider<InstallationDataService> installationDataServiceProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider,
      Provider<NotificationManagerProvider> notificationManagerProvider) {
    return new SettingsDetailPresenter_MembersInjector(mEventBusProvider, installationDataServiceProvider, kitchenPreferencesProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(SettingsDetailPresenter instance) {
    // Null is rejected before any field is touched, so a failed call leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field belongs to the base presenter, so it is set through
    // BasePresenterImpl_MembersInjector, which receives the provider itself rather than a fetched
    // value.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Each get runs once per injection, and the three remaining fields are set in declaration
    // order.
    instance.installationDataService = installationDataServiceProvider.get();
    instance.kitchenPreferences = kitchenPreferencesProvider.get();
    instance.notificationManagerProvider = notificationManagerProvider.get();
  }
}
