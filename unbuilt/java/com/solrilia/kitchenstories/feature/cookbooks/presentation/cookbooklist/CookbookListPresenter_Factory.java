/*
 * Builds CookbookListPresenter instances from five providers. create or the constructor stores the
 * providers. Each get call hands them to provideInstance, which resolves every provider once and
 * passes the values to the presenter constructor. Nothing is cached, so each get returns a new
 * presenter.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CookbookListPresenter_Factory implements Factory<CookbookListPresenter> {
  /**
   * The factory keeps providers rather than values, so dependencies are resolved only when a
   * presenter is built.
   */
  private final Provider<UserContentRepositoryApi> userContentRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Only stores the five providers. Their order must match provideInstance and create, because the
   * arguments are positional.
   */
  public CookbookListPresenter_Factory(Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.userContentRepositoryProvider = userContentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Forwards the stored providers to provideInstance, so each call returns a new presenter.
   */
  @Override
  public CookbookListPresenter get() {
    return provideInstance(userContentRepositoryProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Resolves the providers in order, repository first and tracking last, and passes the results to
   * the presenter constructor. A null provider throws NullPointerException.
   */
  public static CookbookListPresenter provideInstance(Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new CookbookListPresenter(userContentRepositoryProvider.get(), eventBusProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static helper that wraps the providers in a new factory without calling any of them.
   */
  public static CookbookListPresenter_Factory create(Provider<UserContentRepositoryApi> userContentRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new CookbookListPresenter_Factory(userContentRepositoryProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
