/*
 * Dagger factory that builds a DataPrivacyPresenter from three providers: preferences, the event
 * bus and the navigator.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DataPrivacyPresenter_Factory implements Factory<DataPrivacyPresenter> {
  private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public DataPrivacyPresenter_Factory(
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NavigatorMethods> navigatorProvider) {
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DataPrivacyPresenter get() {
    return new DataPrivacyPresenter(
        kitchenPreferencesProvider.get(), eventBusProvider.get(), navigatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers obtain the factory without
   * new.
   */
  public static DataPrivacyPresenter_Factory create(
      Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NavigatorMethods> navigatorProvider) {
    return new DataPrivacyPresenter_Factory(
        kitchenPreferencesProvider, eventBusProvider, navigatorProvider);
  }
}
