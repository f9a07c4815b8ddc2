/*
 * Supplies ImageCropperPresenter instances. Three providers are stored at construction or through
 * create(), and each get() passes them through provideInstance, which resolves each one and
 * constructs the presenter. The final fields are the only state held.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.imagecropper;

import com.solrilia.kitchenstories.feature.profile.navigation.ProfileNavigator;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same pattern with three dependencies. Every get() yields a new ImageCropperPresenter, and
 * nothing is cached here.
 */
public final class ImageCropperPresenter_Factory implements Factory<ImageCropperPresenter> {
  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<ProfileNavigator> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Stores the providers as given; none of them is called here, so creating the factory asks for
   * no dependencies.
   */
  public ImageCropperPresenter_Factory(
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<ProfileNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ImageCropperPresenter get() {
    // Every call asks each provider again, so a provider that returns new objects gives each
    // presenter its own dependencies.
    return provideInstance(preferencesProvider, navigatorProvider, trackingProvider);
  }

  public static ImageCropperPresenter provideInstance(
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<ProfileNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    // Providers are called in constructor-argument order. A null provider surfaces as a
    // NullPointerException only at this point.
    return new ImageCropperPresenter(
            preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static equivalent of the constructor; callers can keep a reusable factory this way, or call
   * provideInstance for a single presenter.
   */
  public static ImageCropperPresenter_Factory create(
          Provider<KitchenPreferencesApi> preferencesProvider,
          Provider<ProfileNavigator> navigatorProvider,
          Provider<TrackingApi> trackingProvider) {
    return new ImageCropperPresenter_Factory(
            preferencesProvider, navigatorProvider, trackingProvider);
  }
}
