/*
 * Dagger factory for AboutUsPresenter. It keeps one Provider for each constructor dependency. Each
 * get() resolves all three providers and builds a new presenter. Whether the dependencies are
 * shared between presenters depends only on what the providers return.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.aboutus;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public AboutUsPresenter_Factory(Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public AboutUsPresenter get() {
    // The providers are resolved in constructor order (preferences, navigator, tracking), because
    // newInstance passes them by position.
    return newInstance(preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static AboutUsPresenter_Factory create(
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
    return new AboutUsPresenter_Factory(preferencesProvider, navigatorProvider, trackingProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, without going through any
   * provider.
   */
  public static AboutUsPresenter newInstance(KitchenPreferencesApi preferences,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new AboutUsPresenter(preferences, navigator, tracking);
  }
}
