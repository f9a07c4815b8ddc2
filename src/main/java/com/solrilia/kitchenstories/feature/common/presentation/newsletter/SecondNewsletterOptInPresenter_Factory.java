/*
 * Builds SecondNewsletterOptInPresenter objects for Dagger from four dependency providers. The
 * constructor, or create, only stores the providers. Each get call then asks every provider for a
 * value and passes the results to a new presenter. Nothing is cached here, so repeated get calls
 * give separate presenters, even where a provider returns a shared dependency.
 */
package com.solrilia.kitchenstories.feature.common.presentation.newsletter;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondNewsletterOptInPresenter_Factory implements Factory<SecondNewsletterOptInPresenter> {
  private final Provider<UserRepositoryApi> userRepositoryProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Keeps the providers unresolved, so their values are fetched only when a presenter is built.
   */
  public SecondNewsletterOptInPresenter_Factory(
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public SecondNewsletterOptInPresenter get() {
    return provideInstance(
        userRepositoryProvider,
        preferencesProvider,
        navigatorProvider,
        trackingProvider);
  }

  /**
   * Lets callers that hold the providers build a presenter without a factory object.
   */
  public static SecondNewsletterOptInPresenter provideInstance(
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    // The arguments are evaluated left to right, so the user repository is asked first and
    // tracking last. An exception from any provider means no presenter is created.
    return new SecondNewsletterOptInPresenter(
        userRepositoryProvider.get(),
        preferencesProvider.get(),
        navigatorProvider.get(),
        trackingProvider.get());
  }

  /**
   * Does the same as the constructor, giving wiring code a static entry point.
   */
  public static SecondNewsletterOptInPresenter_Factory create(
      Provider<UserRepositoryApi> userRepositoryProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new SecondNewsletterOptInPresenter_Factory(
        userRepositoryProvider,
        preferencesProvider,
        navigatorProvider,
        trackingProvider);
  }
}
