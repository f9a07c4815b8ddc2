package com.solrilia.kitchenstories.feature.settings.presentation.aboutus;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() builds a new presenter. Nothing is cached in this class.
 */
public final class AboutUsPresenter_Factory implements eq0<AboutUsPresenter> {
  private final ch2<KitchenPreferencesApi> preferencesProvider;

  private final ch2<NavigatorMethods> navigatorProvider;

  private final ch2<TrackingApi> trackingProvider;

  public AboutUsPresenter_Factory(ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public AboutUsPresenter get() {
    // Every provider is queried again on every call.
    return newInstance(preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  public static AboutUsPresenter_Factory create(
      ch2<KitchenPreferencesApi> preferencesProvider,
      ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
    return new AboutUsPresenter_Factory(preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Builds the presenter straight from the given instances, without going through providers.
   */
  public static AboutUsPresenter newInstance(KitchenPreferencesApi preferences,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new AboutUsPresenter(preferences, navigator, tracking);
  }
}
