/*
 * Creates EditCookbookPresenter instances from five providers. The providers are stored on
 * construction, or through create. get passes them to provideInstance, which calls each provider
 * once and feeds the results to the presenter constructor. No presenter is cached, so every get
 * produces a separate one.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditCookbookPresenter_Factory implements Factory<EditCookbookPresenter> {
  /**
   * The factory holds providers, not values, so each dependency is fetched only at build time.
   */
  private final Provider<UserContentRepositoryApi> userContentRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Stores the providers without resolving them. Their order must stay aligned with
   * provideInstance and create, because all five are positional.
   */
  public EditCookbookPresenter_Factory(Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.userContentRepositoryProvider = userContentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Each call goes through provideInstance and yields a new presenter.
   */
  @Override
  public EditCookbookPresenter get() {
    return provideInstance(userContentRepositoryProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Calls get on each provider in parameter order and passes the values directly to the presenter
   * constructor. A null provider raises NullPointerException here.
   */
  public static EditCookbookPresenter provideInstance(Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new EditCookbookPresenter(userContentRepositoryProvider.get(), eventBusProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that returns a new factory around the given providers and resolves none of
   * them.
   */
  public static EditCookbookPresenter_Factory create(Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new EditCookbookPresenter_Factory(userContentRepositoryProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
