/*
 * Supplies WhatsNewPresenter instances for Dagger from two providers. get reads each provider on
 * every call and builds a new presenter, so separate calls to get never share a presenter. create
 * wraps the providers in a factory, and newInstance builds a presenter straight from ready values.
 */
package com.solrilia.kitchenstories.presentation.whatsnew;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WhatsNewPresenter_Factory implements Factory<WhatsNewPresenter> {
  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public WhatsNewPresenter_Factory(Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public WhatsNewPresenter get() {
    // Provider order matches the constructor: navigator first, then tracking.
    return newInstance(navigatorProvider.get(), trackingProvider.get());
  }

  public static WhatsNewPresenter_Factory create(Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new WhatsNewPresenter_Factory(navigatorProvider, trackingProvider);
  }

  public static WhatsNewPresenter newInstance(NavigatorMethods navigator, TrackingApi tracking) {
    return new WhatsNewPresenter(navigator, tracking);
  }
}
