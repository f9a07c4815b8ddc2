/*
 * Builds OnboardingPresenter instances for the dependency graph. It keeps one Provider per
 * constructor dependency. get pulls a value from each provider and passes them to newInstance,
 * which calls the presenter constructor. create and the public constructor both just store the six
 * providers, and newInstance can also be called directly with dependencies already in hand.
 */
package com.solrilia.kitchenstories.feature.onboarding.presentation;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProviderApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<FeedRepositoryApi> feedRepositoryProvider;

  private final Provider<ExoPlayerProviderApi> exoPlayerProviderProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;

  private final Provider<TrackingApi> trackingProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public OnboardingPresenter_Factory(Provider<FeedRepositoryApi> feedRepositoryProvider,
      Provider<ExoPlayerProviderApi> exoPlayerProviderProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider,
      Provider<TrackingApi> trackingProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.exoPlayerProviderProvider = exoPlayerProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Asks every provider for a value on each call and constructs a new presenter each time. The
    // argument order must match the OnboardingPresenter constructor, which takes tracking last.
    return newInstance(feedRepositoryProvider.get(), exoPlayerProviderProvider.get(), preferencesProvider.get(), navigatorProvider.get(), featureToggleRepositoryProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that behaves the same as calling the constructor.
   */
  public static OnboardingPresenter_Factory create(
      Provider<FeedRepositoryApi> feedRepositoryProvider,
      Provider<ExoPlayerProviderApi> exoPlayerProviderProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider,
      Provider<TrackingApi> trackingProvider) {
    return new OnboardingPresenter_Factory(feedRepositoryProvider, exoPlayerProviderProvider, preferencesProvider, navigatorProvider, featureToggleRepositoryProvider, trackingProvider);
  }

  /**
   * The presenter constructor's null checks still apply, so a null dependency throws
   * NullPointerException.
   */
  public static OnboardingPresenter newInstance(FeedRepositoryApi feedRepository,
      ExoPlayerProviderApi exoPlayerProvider, KitchenPreferencesApi preferences,
      NavigatorMethods navigator, FeatureToggleRepositoryApi featureToggleRepository,
      TrackingApi tracking) {
    return new OnboardingPresenter(feedRepository, exoPlayerProvider, preferences, navigator, featureToggleRepository, tracking);
  }
}
