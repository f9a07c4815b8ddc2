/*
 * Builds ReportCommentPresenter objects for Dagger from five dependency providers. The
 * constructor, or create, only stores the providers without resolving them. Each get call then
 * asks every provider for a value and passes the five results to a new presenter. Nothing is
 * cached here, so repeated get calls give separate presenters, though a provider may still hand
 * back a shared dependency.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.report;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReportCommentPresenter_Factory implements Factory<ReportCommentPresenter> {
  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Stores the providers unresolved, so their values are fetched only when a presenter is built.
   */
  public ReportCommentPresenter_Factory(
      Provider<UltronService> ultronServiceProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.ultronServiceProvider = ultronServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ReportCommentPresenter get() {
    return provideInstance(
        ultronServiceProvider,
        preferencesProvider,
        eventBusProvider,
        navigatorProvider,
        trackingProvider);
  }

  /**
   * Lets callers that hold the providers build a presenter without a factory object.
   */
  public static ReportCommentPresenter provideInstance(
      Provider<UltronService> ultronServiceProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // listed. If any one throws, no presenter is created.
    return new ReportCommentPresenter(
        ultronServiceProvider.get(),
        preferencesProvider.get(),
        eventBusProvider.get(),
        navigatorProvider.get(),
        trackingProvider.get());
  }

  /**
   * Does the same as the constructor, giving wiring code a static entry point.
   */
  public static ReportCommentPresenter_Factory create(
      Provider<UltronService> ultronServiceProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new ReportCommentPresenter_Factory(
        ultronServiceProvider,
        preferencesProvider,
        eventBusProvider,
        navigatorProvider,
        trackingProvider);
  }
}
