/*
 * Builds HowToCategoryPresenter objects for Dagger from five injected providers. create() or the
 * constructor stores the providers. Each get() passes them to provideInstance(), which resolves
 * every provider at that moment and calls the presenter constructor. Because resolution happens on
 * each call and not when the factory is built, every get() yields a new presenter. Each one
 * receives whatever instances the providers return then.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.category;

import com.solrilia.kitchenstories.feature.howto.navigation.HowToNavigator;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HowToCategoryPresenter_Factory implements Factory<HowToCategoryPresenter> {
  /**
   * The five providers are held unresolved so that dependencies are fetched per presenter and not
   * once per factory.
   */
  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<HowToNavigator> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public HowToCategoryPresenter_Factory(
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

  /**
   * Delegates to the static path so that both entry points build presenters identically.
   */
  @Override
  public HowToCategoryPresenter get() {
    return provideInstance(ultronServiceProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Calls get() on each provider in constructor-argument order: service, event bus, preferences,
   * navigator, tracking. Reordering or changing the presenter constructor's parameters requires
   * changing this call to match.
   */
  public static HowToCategoryPresenter provideInstance(
          Provider<UltronService> ultronServiceProvider,
          Provider<EventBus> eventBusProvider,
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<HowToNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    return new HowToCategoryPresenter(
            ultronServiceProvider.get(), eventBusProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Unlike the stateless factories, this one is not shared: each call wraps the given providers in
   * a new factory.
   */
  public static HowToCategoryPresenter_Factory create(
          Provider<UltronService> ultronServiceProvider,
          Provider<EventBus> eventBusProvider,
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<HowToNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    return new HowToCategoryPresenter_Factory(ultronServiceProvider, eventBusProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
