/*
 * Builds HowToOverviewPresenter instances for dependency injection: the constructor or create()
 * stores five providers, and get() hands them to the static provideInstance, which pulls one value
 * from each provider and calls the presenter constructor. The providers are the only state; they
 * are final and set once, so get() can be called any number of times.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.overview;

import com.solrilia.kitchenstories.feature.howto.navigation.HowToNavigator;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each get() returns a fresh HowToOverviewPresenter. No instance is kept here, so scoping depends
 * on the caller's wrapping.
 */
public final class HowToOverviewPresenter_Factory implements Factory<HowToOverviewPresenter> {
  /**
   * Source of the first presenter argument; the four fields below follow the same order as the
   * presenter constructor's parameters.
   */
  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<HowToNavigator> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * No null checks; a missing provider shows up as a NullPointerException only when a presenter is
   * requested.
   */
  public HowToOverviewPresenter_Factory(
          Provider<UltronService> ultronServiceProvider,
          Provider<EventBus> eventBusProvider,
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<HowToNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    this.ultronServiceProvider = ultronServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public HowToOverviewPresenter get() {
    // Delegates to the static method, so get() and direct callers of provideInstance build the
    // presenter the same way.
    return provideInstance(ultronServiceProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * If any provider's get() throws, the exception propagates before the constructor runs, so no
   * partly built presenter is returned.
   */
  public static HowToOverviewPresenter provideInstance(
          Provider<UltronService> ultronServiceProvider,
          Provider<EventBus> eventBusProvider,
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<HowToNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    // Argument order must match the HowToOverviewPresenter constructor exactly. Each provider's
    // get() runs once per new presenter, left to right.
    return new HowToOverviewPresenter(
            ultronServiceProvider.get(), eventBusProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Does the same as the constructor, with no checks or caching; two calls with the same providers
   * give two separate factories that share those providers.
   */
  public static HowToOverviewPresenter_Factory create(
          Provider<UltronService> ultronServiceProvider,
          Provider<EventBus> eventBusProvider,
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<HowToNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    return new HowToOverviewPresenter_Factory(ultronServiceProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
